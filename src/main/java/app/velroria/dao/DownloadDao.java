package app.velroria.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.EntityInsertAdapter;
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest;
import app.velroria.downloadmanager.DownloadStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

// The Room implementation of dao.DownloadDao: the state of each media download, by url.
public final class DownloadDao implements dao.DownloadDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final DownloadInfoStatement updateInfoStatement;
    public final DownloadInfoStatement updateStateNotificationStatement;
    public final DownloadInfoStatement updateStateStatement;
    public final DownloadInfoStatement deleteStatement;

    public DownloadDao(final RoomDatabase database) {
        this.database = database;
        // EntityInsertAdapter receives this DAO, the database and the selector 18.
        this.insertAdapter = new EntityInsertAdapter(this, database, 18);
        // The second argument selects the statement. This class's delete (DaoWriteCallable case 0)
        // runs the one built with 3.
        this.updateInfoStatement = new DownloadInfoStatement(database, 0);
        this.updateStateNotificationStatement = new DownloadInfoStatement(database, 1);
        this.updateStateStatement = new DownloadInfoStatement(database, 2);
        this.deleteStatement = new DownloadInfoStatement(database, 3);
    }

    // Room's enum converter: the status is stored by name
    public static String convertStatus(final DownloadDao dao, final DownloadStatus status) {
        return status.name();
    }

    @Override
    public final Object insert(final DownloadRequest.Info info, final Continuation $completion) {
        // The true flag makes CoroutinesRoom run the callable as a transactional write.
        // DaoWriteCallable operation 1 is the insert.
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 1, info), $completion);
    }

    @Override
    public final Object delete(final String url, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 0, url), $completion);
    }

    @Override
    public final Object updateInfo(final DownloadStatus state, final String progress, final String tempName, final int notificationId, final String url, final Continuation $completion) {
        // The arguments are bound in the order given, to placeholders 1 to 5: state, progress,
        // tempName, notificationId, url.
        return update(this.updateInfoStatement, $completion, convertStatus(this, state), progress, tempName, notificationId, url);
    }

    @Override
    public final Object updateState(final String url, final DownloadStatus state, final Continuation $completion) {
        return update(this.updateStateStatement, $completion, convertStatus(this, state), url);
    }

    @Override
    public final DownloadRequest.Info findByUrl(final String url) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from download_info where url = ?", 1);
        _statement.bindString(1, url);
        // This is a blocking read. Room throws IllegalStateException if it is called inside a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // With no row for this url the result is null. With several rows, only the first is
            // read.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            return new DownloadRequest.Info(
                    _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tempName")),
                    _cursor.isNull(_cursorIndexOfState) ? DownloadStatus.PENDING : DownloadStatus.valueOf(_cursor.getString(_cursorIndexOfState)),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "progress")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId")));
        } finally {
            // The cursor is closed and the query released to Room's pool on every path, including
            // exceptions.
            _cursor.close();
            _statement.release();
        }
    }

    // runs an update statement with its arguments (text or a number) in a transaction
    private Object update(final SharedSQLiteStatement statement, final Continuation $completion, final Object... args) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = statement.acquire();
                // Placeholders are 1-based, so args[0] binds to index 1. For updateState, the
                // status name goes to 1 and the url to 2.
                for (int i = 0; i < args.length; i++) {
                    if (args[i] == null) {
                        _stmt.bindNull(i + 1);
                    } else if (args[i] instanceof Integer) {
                        // Integer binds as a long. Every other non-null value is cast to String,
                        // so any other type throws ClassCastException.
                        _stmt.bindLong(i + 1, (Integer) args[i]);
                    } else {
                        _stmt.bindString(i + 1, (String) args[i]);
                    }
                }
                // Binding happens before the transaction opens. The statement is released after
                // endTransaction, even on failure.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    statement.release(_stmt);
                }
            }
        }, $completion);
    }
}
