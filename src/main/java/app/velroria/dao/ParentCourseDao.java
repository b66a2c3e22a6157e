/*
 * Gives access to parentCourse_table through the RoomDatabase held in __db. getByParentId returns
 * all rows under a parent and getById returns at most one; both map the cursor into
 * ParentCourseModel and close the cursor and release the pooled query in finally. deleteByParentId
 * and its alias markSeen bind one string into the shared CleanupStatement and execute it in an
 * explicit transaction. insertParentCourses writes a list through the insert adapter inside
 * runInTransaction. The blocking methods call assertNotSuspendingTransaction before touching the
 * database.
 */
package app.velroria.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.velroria.Velroria.model.parentCourse.ParentCourseModel;
import app.database.dao.CleanupStatement;
import app.database.dao.EntityInsertAdapter;
import app.database.dao.EntityUpdateAdapter;

import java.util.ArrayList;

public final class ParentCourseDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final CleanupStatement deleteStatement;

    public ParentCourseDao(RoomDatabase _db) {
        this.__db = _db;
        this.insertAdapter = new EntityInsertAdapter(this, _db, 10);
        this.updateAdapter = new EntityUpdateAdapter(this, _db, 4);
        this.deleteStatement = new CleanupStatement(this, _db, 2);
    }

    /**
     * Returns every row whose parentId equals the argument. The query has no ORDER BY, so rows
     * come back in whatever order SQLite yields them. No match gives an empty list.
     */
    public final ArrayList getByParentId(String parentId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM parentCourse_table where parentId = ?", 1);
        _statement.bindString(1, parentId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indexes for all nine columns are resolved before iterating, so a missing column
            // makes getColumnIndexOrThrow throw before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
            int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTitle");
            int _cursorIndexOfMainDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDescription");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int count = _cursor.getCount();
            // Sized to the cursor's row count, so adding the rows never grows the list.
            ArrayList arrayList = new ArrayList<>(count);
            while (_cursor.moveToNext()) {
                ParentCourseModel _item = new ParentCourseModel();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.setId(null);
                } else {
                    _item.setId(_cursor.getString(_cursorIndexOfId));
                }
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _item.setParentId(null);
                } else {
                    _item.setParentId(_cursor.getString(_cursorIndexOfParentId));
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.setTitle(null);
                } else {
                    _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                }
                if (_cursor.isNull(_cursorIndexOfTitleEn)) {
                    _item.setTitleEn(null);
                } else {
                    _item.setTitleEn(_cursor.getString(_cursorIndexOfTitleEn));
                }
                if (_cursor.isNull(_cursorIndexOfMainTitle)) {
                    _item.setMainTitle(null);
                } else {
                    _item.setMainTitle(_cursor.getString(_cursorIndexOfMainTitle));
                }
                if (_cursor.isNull(_cursorIndexOfMainDescription)) {
                    _item.setMainDescription(null);
                } else {
                    _item.setMainDescription(_cursor.getString(_cursorIndexOfMainDescription));
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _item.setImageUrl(null);
                } else {
                    _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                }
                // seen is stored as an integer, and any nonzero value reads as true: 1 gives true,
                // 0 gives false.
                _item.setSeen(_cursor.getInt(_cursorIndexOfSeen) != 0);
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the argument at parameter 1 of deleteStatement (null as SQL NULL) and runs it with
     * executeUpdateDelete in its own transaction. A failure skips setTransactionSuccessful, so
     * endTransaction rolls back. The statement is released only after the transaction has ended.
     */
    public final void deleteByParentId(String parentCourseId) {
        this.__db.assertNotSuspendingTransaction();
        CleanupStatement _stmt = this.deleteStatement;
        SupportSQLiteStatement _stmtInner = _stmt.acquire();
        if (parentCourseId == null) {
            _stmtInner.bindNull(1);
        } else {
            _stmtInner.bindString(1, parentCourseId);
        }
        this.__db.beginTransaction();
        try {
            _stmtInner.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            _stmt.release(_stmtInner);
        }
    }

    // the name its callers use: the statement marks the parent course seen
    public final void markSeen(String parentCourseId) {
        // Runs exactly the statement that deleteByParentId runs. The two names share one code
        // path, so changing deleteStatement changes both.
        deleteByParentId(parentCourseId);
    }

    /**
     * Returns the first row with this id, or null when there is none. A null id binds SQL NULL and
     * so also yields null.
     */
    public final ParentCourseModel getById(String id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM parentCourse_table where id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            ParentCourseModel _result = null;
            if (_cursor.moveToFirst()) {
                _result = new ParentCourseModel();
                // Column indexes are looked up inside the branch, only once a row exists. For an
                // empty result no lookup happens, so a missing column goes unnoticed until some
                // row is found.
                _result.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
                int _index = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                _result.setParentId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
                _index = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                _result.setTitle(_cursor.isNull(_index) ? null : _cursor.getString(_index));
                _index = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
                _result.setTitleEn(_cursor.isNull(_index) ? null : _cursor.getString(_index));
                _index = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTitle");
                _result.setMainTitle(_cursor.isNull(_index) ? null : _cursor.getString(_index));
                _index = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDescription");
                _result.setMainDescription(_cursor.isNull(_index) ? null : _cursor.getString(_index));
                _index = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                _result.setImageUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
                // seen reads nonzero as true, and order is read as a plain int.
                _result.setSeen(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "seen")) != 0);
                _result.setOrder(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "order")));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // the server's parent courses (the splash's database import)
    public final void insertParentCourses(java.util.List parentCourses) {
        __db.assertNotSuspendingTransaction();
        // The whole list is inserted in one transaction, so an exception from the adapter rolls
        // back every row inserted so far.
        __db.runInTransaction(() -> insertAdapter.insert(parentCourses));
    }
}
