/*
 * Runs one database write for several DAOs behind a single Callable type. owner is the DAO,
 * operation picks the branch, and argument carries a model, a list or a string key. call() handles
 * codes 7 and 5 itself because they return a row id or a list of ids; every other code goes
 * through execute(), which returns Unit. Each branch casts owner to the DAO its code expects, so a
 * mismatched pair throws ClassCastException before anything is written. setTransactionSuccessful
 * follows the write and endTransaction sits in finally, so a failed write commits nothing.
 */
package app.velroria.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import app.database.dao.EntityInsertAdapter;
import app.velroria.Velroria.data.entity.SeenContent;
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest;
import app.velroria.Velroria.model.ChatReceiveModel;
import app.velroria.Velroria.model.exercise.ParentExercisesModel;
import app.velroria.Velroria.model.session.SessionModel;

import java.util.List;
import java.util.concurrent.Callable;

// The DAOs' writes, each in its own transaction; operation picks the DAO and the write (run by CoroutinesRoom.execute).
public final class DaoWriteCallable implements Callable {
    /**
     * Codes in use: 0 and 1 for DownloadDao, 2 for ContentDao, 3 and 4 for SeenContentDao, 5 and 6
     * for ChildExerciseDao, 7 and 8 for ChatDao. Any other value falls to execute()'s default,
     * which also expects a ChatDao.
     */
    public final int operation;
    /**
     * The DAO whose database and statements the chosen branch uses; its type must match operation.
     */
    public final Object owner;
    /**
     * Cast per branch to a SessionModel, DownloadRequest.Info, SeenContent, ChatReceiveModel,
     * ParentExercisesModel or List, or to a String bound at position 1.
     */
    public final Object argument;

    public DaoWriteCallable(final Object owner, final int operation, final Object argument) {
        this.operation = operation;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        final Object o = this.owner;
        switch (this.operation) {
            // Listed first, but still reached only by codes other than 7 and 5, since Java matches
            // case labels regardless of their order.
            default: {
                this.execute();
                return Unit.INSTANCE;
            }
            case 7: {
                final ChatDao chatDao = (ChatDao) o;
                chatDao.database.beginTransaction();
                try {
                    final EntityInsertAdapter insertAdapter = ((ChatDao) this.owner).insertAdapter;
                    // The acquired statement goes back to the adapter in the inner finally, even
                    // if binding or the insert throws.
                    final SupportSQLiteStatement statement = insertAdapter.acquire();
                    long insert;
                    try {
                        insertAdapter.bind(statement, (ChatReceiveModel) this.argument);
                        insert = statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    ((ChatDao) this.owner).database.setTransactionSuccessful();
                    // Returns the new row id as a boxed long instead of Unit.
                    return insert;
                } finally {
                    chatDao.database.endTransaction();
                }
            }
            case 5: {
                final RoomDatabase database3 = ((ChildExerciseDao) this.owner).database;
                database3.beginTransaction();
                try {
                    // Returns the row ids produced by the adapter's insertAndReturnIdsList for the
                    // whole list.
                    final List inserted = ((ChildExerciseDao) this.owner).sessionInsert.insertAndReturnIdsList((List) this.argument);
                    ((ChildExerciseDao) this.owner).database.setTransactionSuccessful();
                    return inserted;
                } finally {
                    database3.endTransaction();
                }
            }
        }
    }

    public final Unit execute() {
        final Unit result = Unit.INSTANCE;
        final int operation = this.operation;
        final Object argument = this.argument;
        final Object owner = this.owner;
        switch (operation) {
            // Codes 8, 2, 3, 6 and 1 all insert through one of the owner's adapters and differ
            // only in the DAO and the argument type.
            case 8: {
                final ChatDao chatDao = (ChatDao) owner;
                chatDao.database.beginTransaction();
                try {
                    ((ChatDao) owner).listInsertAdapter.insert((List) argument);
                    ((ChatDao) owner).database.setTransactionSuccessful();
                    return result;
                } finally {
                    chatDao.database.endTransaction();
                }
            }
            case 2: {
                final ContentDao contentDao = (ContentDao) owner;
                final RoomDatabase database = contentDao.database;
                // database and database2 read the same field, so begin and end act on one
                // database.
                final RoomDatabase database2 = contentDao.database;
                database.beginTransaction();
                try {
                    ((ContentDao) owner).parentExerciseInsertAdapter.insert((ParentExercisesModel) argument);
                    ((ContentDao) owner).database.setTransactionSuccessful();
                    return result;
                } finally {
                    database2.endTransaction();
                }
            }
            case 3: {
                final SeenContentDao seenContentDao = (SeenContentDao) owner;
                final RoomDatabase database3 = seenContentDao.database;
                final RoomDatabase database4 = seenContentDao.database;
                database3.beginTransaction();
                try {
                    ((SeenContentDao) owner).insertAdapter.insert((SeenContent) argument);
                    ((SeenContentDao) owner).database.setTransactionSuccessful();
                    return result;
                } finally {
                    database4.endTransaction();
                }
            }
            case 4: {
                final SeenContentDao seenContentDao2 = (SeenContentDao) owner;
                final SharedSQLiteStatement deleteStatement = seenContentDao2.deleteStatement;
                final SharedSQLiteStatement deleteStatement2 = seenContentDao2.deleteStatement;
                // The delete branches bind the string before the transaction begins, and bind NULL
                // when the argument is null.
                final SupportSQLiteStatement acquire = deleteStatement.acquire();
                final String s = (String) argument;
                if (s == null) {
                    acquire.bindNull(1);
                }
                else {
                    acquire.bindString(1, s);
                }
                final RoomDatabase database5 = seenContentDao2.database;
                database5.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ((SeenContentDao) owner).database.setTransactionSuccessful();
                    return result;
                } finally {
                    database5.endTransaction();
                    // Released after the transaction ends, inside finally, so the statement is
                    // returned to its owner even on failure.
                    deleteStatement2.release(acquire);
                }
            }
            case 6: {
                final ChildExerciseDao childExerciseDao = (ChildExerciseDao) owner;
                final RoomDatabase database6 = childExerciseDao.database;
                final RoomDatabase database7 = childExerciseDao.database;
                database6.beginTransaction();
                try {
                    ((ChildExerciseDao) owner).sessionInsert.insert((SessionModel) argument);
                    ((ChildExerciseDao) owner).database.setTransactionSuccessful();
                    return result;
                } finally {
                    database7.endTransaction();
                }
            }
            case 1: {
                final DownloadDao downloadDao = (DownloadDao) owner;
                downloadDao.database.beginTransaction();
                try {
                    ((DownloadDao) owner).insertAdapter.insert((DownloadRequest.Info) argument);
                    ((DownloadDao) owner).database.setTransactionSuccessful();
                    return result;
                } finally {
                    downloadDao.database.endTransaction();
                }
            }
            case 0: {
                final DownloadDao downloadDao2 = (DownloadDao) owner;
                final SharedSQLiteStatement statement = (SharedSQLiteStatement) downloadDao2.deleteStatement;
                final SupportSQLiteStatement acquire2 = statement.acquire();
                final String s2 = (String) argument;
                if (s2 == null) {
                    acquire2.bindNull(1);
                }
                else {
                    acquire2.bindString(1, s2);
                }
                downloadDao2.database.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    ((DownloadDao) owner).database.setTransactionSuccessful();
                    return result;
                } finally {
                    downloadDao2.database.endTransaction();
                    statement.release(acquire2);
                }
            }
            // Reached only by codes other than 0 to 4, 6 and 8, and through call() never by 5 or
            // 7. It casts owner to ChatDao and runs its statement with the string argument at
            // position 1.
            default: {
                final ChatDao chatDao2 = (ChatDao) owner;
                final SharedSQLiteStatement chatStatement = (SharedSQLiteStatement) chatDao2.statement;
                final SupportSQLiteStatement acquire3 = chatStatement.acquire();
                final String s3 = (String) argument;
                if (s3 == null) {
                    acquire3.bindNull(1);
                }
                else {
                    acquire3.bindString(1, s3);
                }
                chatDao2.database.beginTransaction();
                try {
                    acquire3.executeUpdateDelete();
                    ((ChatDao) owner).database.setTransactionSuccessful();
                    return result;
                } finally {
                    chatDao2.database.endTransaction();
                    chatStatement.release(acquire3);
                }
            }
        }
    }
}
