/*
 * Wraps the seen_content table for coroutine callers. Each read binds its type or id filter into a
 * pooled RoomSQLiteQuery and hands it, with a SeenContentCallable of the matching kind, to
 * CoroutinesRoom.execute. That call runs it off the caller's thread and returns either the result
 * or the coroutine suspension marker. The two writes instead pass a DaoWriteCallable with the
 * transaction flag set to true.
 */
package app.velroria.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import app.database.dao.CleanupStatement;
import app.database.dao.EntityInsertAdapter;
import app.velroria.Velroria.data.entity.SeenContent;

public final class SeenContentDao implements dao.SeenContentDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final CleanupStatement deleteStatement;

    public SeenContentDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 11);
        this.deleteStatement = new CleanupStatement(this, database, 3);
    }

    public final Object getFlashCardSeenContents(Continuation continuation) {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from seen_content where type=?", 1);
        sql.bindString(1, "flashCard");
        // false runs the read outside a transaction. The CancellationSignal lets Room cancel the
        // query when the coroutine is cancelled. Kind 2 makes the callable return a list.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SeenContentCallable(this, sql, 2), continuation);
    }

    public final Object deleteSeenContent(String str, Continuation completion) {
        DaoWriteCallable task = new DaoWriteCallable(this, 4, str);
        // true runs the write callable inside a transaction.
        return CoroutinesRoom.execute(this.database, true, task, completion);
    }

    public final Object insertSeenContent(SeenContent seenContent, Continuation completion) {
        DaoWriteCallable task = new DaoWriteCallable(this, 3, seenContent);
        return CoroutinesRoom.execute(this.database, true, task, completion);
    }

    public final Object findSeenContent(String id, Continuation continuation) {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from seen_content where id=?", 1);
        sql.bindString(1, id);
        // Kind 0 yields the first matching SeenContent, or null when none matches.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SeenContentCallable(this, sql, 0), continuation);
    }

    public final Object getOtherSeenContents(Continuation continuation) {
        // Excludes both flashcard types. A row whose type is NULL is excluded too, since NULL !=
        // 'flashCard' is not true in SQL.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from seen_content where type!=? and type!=?", 2);
        sql.bindString(1, "flashCard");
        sql.bindString(2, "markedFlashCards");
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SeenContentCallable(this, sql, 1), continuation);
    }

    public final Object getMarkedSeenContents(Continuation continuation) {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from seen_content where type=?", 1);
        sql.bindString(1, "markedFlashCards");
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SeenContentCallable(this, sql, 3), continuation);
    }
}
