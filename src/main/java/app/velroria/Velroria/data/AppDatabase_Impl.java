/*
 * Room database implementation for the app's fourteen tables: it builds the open helper, the
 * invalidation tracker and one lazily created DAO per accessor, and can wipe every table at once.
 * The open helper hands schema events to a SchemaCallback, and onSchemaOpen, onSchemaCreate and
 * onSchemaDropped exist so that callback can run the registered RoomDatabase callbacks. Each DAO
 * field is filled at most once and then shared, and every DAO receives this database instance. The
 * same table names appear in clearAllTables and in the tracker, so a new table has to be added to
 * both.
 */
package app.velroria.Velroria.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.Migration;

import util.SchemaCallback;

import app.velroria.dao.ChatDao;
import app.velroria.dao.ChildExerciseDao;
import app.velroria.dao.ContentDao;
import app.velroria.dao.CourseDao;
import app.velroria.dao.DownloadDao;
import dao.DownloadRequestDao;
import app.velroria.dao.MainAppDao;
import app.velroria.dao.ParentCourseDao;
import app.velroria.dao.SeenContentDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The DAO fields are volatile so the unlocked null check in each accessor only sees an object
     * that another thread has fully published under the lock.
     */
    public volatile MainAppDao _mainAppDao;
    public volatile ParentCourseDao _parentCourseDao;
    public volatile SeenContentDao _seenContentDao;
    public volatile CourseDao _courseDao;
    public volatile ChildExerciseDao _childExerciseDao;
    public volatile DownloadDao _downloadDao;
    public volatile DownloadRequestDao _downloadRequestDao;
    public volatile ContentDao _contentDao;

    @Override
    public final void clearAllTables() {
        // Bulk deletes block, so a call from the main thread is rejected before any work starts.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `mainApp_table`");
            _db.execSQL("DELETE FROM `parentCourse_table`");
            _db.execSQL("DELETE FROM `course_table`");
            _db.execSQL("DELETE FROM `lesson_table`");
            _db.execSQL("DELETE FROM `flashCard_table`");
            _db.execSQL("DELETE FROM `card_table`");
            _db.execSQL("DELETE FROM `book_table`");
            _db.execSQL("DELETE FROM `session_table`");
            _db.execSQL("DELETE FROM `parentExercise_table`");
            _db.execSQL("DELETE FROM `childExercise_table`");
            _db.execSQL("DELETE FROM `childExercisePart_table`");
            _db.execSQL("DELETE FROM `support`");
            _db.execSQL("DELETE FROM `seen_content`");
            _db.execSQL("DELETE FROM `download_info`");
            setTransactionSuccessful();
        } finally {
            // endTransaction rolls back if setTransactionSuccessful was not reached, and the
            // checkpoint and VACUUM after it run on failure as well.
            endTransaction();
            // A full WAL checkpoint copies committed pages back into the main file, so the VACUUM
            // that follows can rebuild it and reclaim the space freed by the deletes.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views are declared, so both maps stay empty, and only the
        // fourteen tables listed are watched for changes.
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(
                this,
                shadowTablesMap,
                viewTables,
                "mainApp_table",
                "parentCourse_table",
                "course_table",
                "lesson_table",
                "flashCard_table",
                "card_table",
                "book_table",
                "session_table",
                "parentExercise_table",
                "childExercise_table",
                "childExercisePart_table",
                "support",
                "seen_content",
                "download_info");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings are the schema identity hashes that RoomOpenHelper checks against the
        // opened file, and SchemaCallback receives this database so it can call the onSchema
        // methods below.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config,
                new SchemaCallback(this, 2, 1),
                "47db7a8e69693d7e6ec28ac4898c346b", "49111924b2716ee9dbb9f6d66b282c41");
        // useNoBackupDirectory and allowDataLossOnRecovery are both off, and the factory taken
        // from the builder config decides the concrete helper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto migrations are declared, so the list is empty whatever specs are passed in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each of the eight DAO classes maps to an empty list, meaning none of them needs a type
        // converter.
        HashMap _daoDependencies = new HashMap<>();
        _daoDependencies.put(MainAppDao.class, Collections.emptyList());
        _daoDependencies.put(ParentCourseDao.class, Collections.emptyList());
        _daoDependencies.put(CourseDao.class, Collections.emptyList());
        _daoDependencies.put(ContentDao.class, Collections.emptyList());
        _daoDependencies.put(ChildExerciseDao.class, Collections.emptyList());
        _daoDependencies.put(DownloadRequestDao.class, Collections.emptyList());
        _daoDependencies.put(SeenContentDao.class, Collections.emptyList());
        _daoDependencies.put(DownloadDao.class, Collections.emptyList());
        return _daoDependencies;
    }

    @Override
    public final MainAppDao mainAppDao() {
        // Double-checked locking: the fast path returns without locking, and the second check
        // under the lock stops two racing threads from each creating a DAO. The accessors below
        // follow the same pattern.
        if (_mainAppDao != null) {
            return _mainAppDao;
        }
        synchronized (this) {
            if (_mainAppDao == null) {
                _mainAppDao = new MainAppDao(this);
            }
            return _mainAppDao;
        }
    }

    @Override
    public final ParentCourseDao parentCourseDao() {
        if (_parentCourseDao != null) {
            return _parentCourseDao;
        }
        synchronized (this) {
            if (_parentCourseDao == null) {
                _parentCourseDao = new ParentCourseDao(this);
            }
            return _parentCourseDao;
        }
    }

    @Override
    public final SeenContentDao seenContentDao() {
        if (_seenContentDao != null) {
            return _seenContentDao;
        }
        synchronized (this) {
            if (_seenContentDao == null) {
                _seenContentDao = new SeenContentDao(this);
            }
            return _seenContentDao;
        }
    }

    @Override
    public final CourseDao courseDao() {
        if (_courseDao != null) {
            return _courseDao;
        }
        synchronized (this) {
            if (_courseDao == null) {
                _courseDao = new CourseDao(this);
            }
            return _courseDao;
        }
    }

    @Override
    public final ChildExerciseDao childExerciseDao() {
        if (_childExerciseDao != null) {
            return _childExerciseDao;
        }
        synchronized (this) {
            if (_childExerciseDao == null) {
                _childExerciseDao = new ChildExerciseDao(this);
            }
            return _childExerciseDao;
        }
    }

    @Override
    public final ContentDao contentDao() {
        if (_contentDao != null) {
            return _contentDao;
        }
        synchronized (this) {
            if (_contentDao == null) {
                _contentDao = new ContentDao(this);
            }
            return _contentDao;
        }
    }

    @Override
    public final DownloadDao downloadDao() {
        if (_downloadDao != null) {
            return _downloadDao;
        }
        synchronized (this) {
            if (_downloadDao == null) {
                _downloadDao = new DownloadDao(this);
            }
            return _downloadDao;
        }
    }

    @Override
    public final DownloadRequestDao downloadRequestDao() {
        if (_downloadRequestDao != null) {
            return _downloadRequestDao;
        }
        synchronized (this) {
            if (_downloadRequestDao == null) {
                _downloadRequestDao = new ChatDao(this);
            }
            return _downloadRequestDao;
        }
    }

    // called by the open-helper callback (util.SchemaCallback), which cannot reach these protected members itself
    public final void onSchemaOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set first, so both the invalidation tracker and the user onOpen callbacks
        // see the live connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // mCallbacks may be null when no callbacks were registered, hence the null check here and
        // in the two methods below.
        if (mCallbacks != null) {
            for (RoomDatabase.Callback _callback : mCallbacks) {
                _callback.onOpen(db);
            }
        }
    }

    public final void onSchemaCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback _callback : mCallbacks) {
                _callback.onCreate(db);
            }
        }
    }

    /**
     * Room callbacks are told through onDestructiveMigration, because the schema was dropped and
     * recreated rather than migrated.
     */
    public final void onSchemaDropped(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback _callback : mCallbacks) {
                _callback.onDestructiveMigration(db);
            }
        }
    }
}
