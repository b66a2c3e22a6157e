package app.velroria.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.dao.CleanupStatement;
import app.database.dao.EntityInsertAdapter;
import app.velroria.Velroria.model.ChatReceiveModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

// The Room implementation of dao.DownloadRequestDao: the support chat messages, by category.
public final class ChatDao implements dao.DownloadRequestDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityInsertAdapter listInsertAdapter;
    public final CleanupStatement statement;

    public ChatDao(final RoomDatabase database) {
        this.database = database;
        // The numbers pick each adapter's and statement's kind in EntityInsertAdapter and
        // CleanupStatement.
        this.insertAdapter = new EntityInsertAdapter(this, database, 16);
        this.listInsertAdapter = new EntityInsertAdapter(this, database, 17);
        this.statement = new CleanupStatement(this, database, 4);
    }

    @Override
    public final Object getSupportMessages(final String category, final Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from support where category = ? order by createdAt desc", 1); // newest first, like a page of the server
        // The category is bound as a parameter, never pasted into the SQL.
        _statement.bindString(1, category);
        // false: a plain read with no transaction. The CancellationSignal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<ChatReceiveModel>>() {
            @Override
            public List<ChatReceiveModel> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Sized from the row count, so the list never regrows while it fills.
                    final ArrayList<ChatReceiveModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // SQLite keeps flags as integers, and any nonzero value reads as true.
                        _result.add(new ChatReceiveModel(
                                text(_cursor, "id"), text(_cursor, "clientId"), text(_cursor, "mode"),
                                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin")) != 0,
                                text(_cursor, "message"), text(_cursor, "imagePath"), text(_cursor, "voicePath"),
                                text(_cursor, "pdfPath"), text(_cursor, "category"),
                                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "userSeenStatus")) != 0,
                                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "adminSeenStatus")) != 0,
                                text(_cursor, "createdAt")));
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query is released even when
                    // getColumnIndexOrThrow throws for a missing column.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    private static String text(final Cursor cursor, final String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // SQL NULL comes back as a Java null, not as an empty string.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public final Object insertSupportMessage(final ChatReceiveModel message, final Continuation $completion) {
        // true: the write runs in a transaction. The number picks DaoWriteCallable's kind.
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 7, message), $completion);
    }

    @Override
    public final Object insertSupportMessages(final List messages, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 8, messages), $completion);
    }

    @Override
    public final Object clearSupportTable(final String category, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 9, category), $completion);
    }
}
