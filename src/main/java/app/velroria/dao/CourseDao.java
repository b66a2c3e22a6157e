/*
 * Reads and writes course rows in course_table through one shared RoomDatabase. The two queries
 * acquire a pooled RoomSQLiteQuery, copy each cursor row column by column into a CourseModel, and
 * close the cursor and release the query in finally. The mark methods bind an id into a reusable
 * CourseUpdateQuery and run it inside an explicit transaction. insertCourses hands a whole list to
 * the insert adapter inside runInTransaction, and the short-named methods near the end only
 * delegate to the longer ones. Every blocking method calls assertNotSuspendingTransaction first,
 * so Room can reject a call made from inside a suspending transaction.
 */
package app.velroria.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.velroria.Velroria.model.course.CourseModel;
import app.database.dao.EntityInsertAdapter;
import app.database.dao.EntityUpdateAdapter;

import java.util.ArrayList;

public final class CourseDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    /**
     * markSeenStatement is kind 0, which runs "update course_table set seen=1 where id=?".
     * markExamRequestedStatement is kind 1, which falls to the default branch and sets
     * examRequested=1. Both take the course id as parameter 1.
     */
    public final CourseUpdateQuery markSeenStatement;
    public final CourseUpdateQuery markExamRequestedStatement;
    /**
     * Kinds 2 and 3 update lesson_table, setting unblocked=1 and binding expireDate at 1,
     * unBlockedVideo at 2 and the filter at 3. For kind 2 the filter is a course id, so every
     * lesson of that course changes; for kind 3 it is a single lesson id.
     */
    public final CourseUpdateQuery updateCourseUnblock;
    public final CourseUpdateQuery updateLessonUnblock;

    /**
     * Each adapter and statement object is built once here and reused for every call on this DAO.
     */
    public CourseDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 7);
        this.updateAdapter = new EntityUpdateAdapter(this, database, 2);
        this.markSeenStatement = new CourseUpdateQuery(database, 0);
        this.markExamRequestedStatement = new CourseUpdateQuery(database, 1);
        this.updateCourseUnblock = new CourseUpdateQuery(database, 2);
        this.updateLessonUnblock = new CourseUpdateQuery(database, 3);
    }

    /**
     * Returns every course whose parentCourseId matches, sorted by the `order` column ascending,
     * so rows with orders 3, 1, 2 come back as 1, 2, 3. No match gives an empty list, never null.
     */
    public final ArrayList getCoursesByParentCourseId(String parentCourseId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from course_table where parentCourseId = ? order by `order` asc", 1);
        // A null id binds SQL NULL, and `parentCourseId = NULL` is never true in SQL, so a null
        // argument returns an empty list rather than the rows with a null parent.
        if (parentCourseId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, parentCourseId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if any of these ten columns is missing, so a column rename in the table must
            // be mirrored here.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            int _cursorIndexOfParentCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCourseId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            int _cursorIndexOfExamRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "examRequested");
            int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int count = _cursor.getCount();
            // The list is sized to the cursor's row count, so adding the rows never grows it.
            ArrayList arrayList = new ArrayList<>(count);
            while (_cursor.moveToNext()) {
                CourseModel _item = new CourseModel();
                // Each text column is copied with an explicit null check, so a NULL cell becomes a
                // null field.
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
                if (_cursor.isNull(_cursorIndexOfParentCourseId)) {
                    _item.setParentCourseId(null);
                } else {
                    _item.setParentCourseId(_cursor.getString(_cursorIndexOfParentCourseId));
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
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item.setDescription(null);
                } else {
                    _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                }
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _item.setVideoUrl(null);
                } else {
                    _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
                }
                // Flags are stored as integers, and any nonzero value reads as true: 1 gives true,
                // 0 gives false. order is read as a plain int.
                _item.setExamRequested(_cursor.getInt(_cursorIndexOfExamRequested) != 0);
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
     * Returns the course with this id, or null when no row matches. A null id binds SQL NULL,
     * which matches nothing, so it also yields null.
     */
    public final CourseModel getCourseById(String id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from course_table where id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            int _cursorIndexOfParentCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCourseId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            int _cursorIndexOfExamRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "examRequested");
            int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            CourseModel _result = null;
            // Only the first row the cursor returns is mapped; any further rows with the same id
            // are ignored.
            if (_cursor.moveToFirst()) {
                CourseModel _item = new CourseModel();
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
                if (_cursor.isNull(_cursorIndexOfParentCourseId)) {
                    _item.setParentCourseId(null);
                } else {
                    _item.setParentCourseId(_cursor.getString(_cursorIndexOfParentCourseId));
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
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item.setDescription(null);
                } else {
                    _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                }
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _item.setVideoUrl(null);
                } else {
                    _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
                }
                _item.setExamRequested(_cursor.getInt(_cursorIndexOfExamRequested) != 0);
                _item.setSeen(_cursor.getInt(_cursorIndexOfSeen) != 0);
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                _result = _item;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public final void markCourseSeen(String id) {
        this.database.assertNotSuspendingTransaction();
        CourseUpdateQuery _stmt = this.markSeenStatement;
        // acquire hands out the shared compiled statement. release gives it back in finally, after
        // endTransaction, so it is returned whether the update succeeds or throws.
        SupportSQLiteStatement _stmtInner = _stmt.acquire();
        if (id == null) {
            _stmtInner.bindNull(1);
        } else {
            _stmtInner.bindString(1, id);
        }
        // setTransactionSuccessful is reached only if executeUpdateDelete returns, so a failure
        // makes endTransaction roll back instead of commit. A null or unknown id updates zero rows
        // without error.
        this.database.beginTransaction();
        try {
            _stmtInner.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            _stmt.release(_stmtInner);
        }
    }

    // the exam of the course was requested (CourseResponseHandler)
    public final void markExamRequested(String id) {
        // Same flow as markCourseSeen, but through markExamRequestedStatement, which sets
        // examRequested=1 on the course with this id.
        this.database.assertNotSuspendingTransaction();
        CourseUpdateQuery _stmt = this.markExamRequestedStatement;
        SupportSQLiteStatement _stmtInner = _stmt.acquire();
        if (id == null) {
            _stmtInner.bindNull(1);
        } else {
            _stmtInner.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            _stmtInner.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            _stmt.release(_stmtInner);
        }
    }

    // the names its callers use
    public final ArrayList<CourseModel> getCoursesByParentId(String parentCourseId) {
        // The argument is passed on as parentCourseId, so this filters on the parentCourseId
        // column, not on parentId.
        return getCoursesByParentCourseId(parentCourseId);
    }

    public final CourseModel getById(String id) {
        return getCourseById(id);
    }

    public final void markSeen(String id) {
        markCourseSeen(id);
    }

    // the server's courses (the splash's database import)
    public final void insertCourses(java.util.List courses) {
        database.assertNotSuspendingTransaction();
        // runInTransaction commits the whole list together. If the adapter throws partway, the
        // transaction is never marked successful and the rows already inserted in it are rolled
        // back.
        database.runInTransaction(() -> insertAdapter.insert(courses));
    }
}
