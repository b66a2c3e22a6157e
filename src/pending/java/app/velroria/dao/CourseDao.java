package app.velroria.dao;

import android.database.Cursor;

import app.velroria.Velroria.model.course.CourseModel;
import app.database.dao.EntityInsertAdapter;
import app.database.dao.EntityUpdateAdapter;

import java.util.ArrayList;

public final class CourseDao {
    public final e1.b0_2 database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final CourseUpdateQuery markSeenStatement;
    public final CourseUpdateQuery markExamRequestedStatement;

    public CourseDao(e1.b0_2 database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 7);
        this.updateAdapter = new EntityUpdateAdapter(this, database, 2);
        this.markSeenStatement = new CourseUpdateQuery(database, 0);
        this.markExamRequestedStatement = new CourseUpdateQuery(database, 1);
    }

    public final ArrayList getCoursesByParentCourseId(String parentCourseId) {
        e1.g0_2 _statement = e1.g0_2.a(1, "Select * from course_table where parentCourseId = ? order by `order` asc");
        if (parentCourseId == null) {
            _statement.z(1);
        } else {
            _statement.p(1, parentCourseId);
        }
        this.database.b();
        Cursor _cursor = if_.x_2.Q(this.database, _statement, false);
        try {
            int _cursorIndexOfId = ad.c0_2.s(_cursor, "id");
            int _cursorIndexOfParentId = ad.c0_2.s(_cursor, "parentId");
            int _cursorIndexOfParentCourseId = ad.c0_2.s(_cursor, "parentCourseId");
            int _cursorIndexOfTitle = ad.c0_2.s(_cursor, "title");
            int _cursorIndexOfTitleEn = ad.c0_2.s(_cursor, "titleEn");
            int _cursorIndexOfDescription = ad.c0_2.s(_cursor, "description");
            int _cursorIndexOfVideoUrl = ad.c0_2.s(_cursor, "videoUrl");
            int _cursorIndexOfExamRequested = ad.c0_2.s(_cursor, "examRequested");
            int _cursorIndexOfSeen = ad.c0_2.s(_cursor, "seen");
            int _cursorIndexOfOrder = ad.c0_2.s(_cursor, "order");
            int count = _cursor.getCount();
            ArrayList arrayList = new ArrayList<>(count);
            while (_cursor.moveToNext()) {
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
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.E();
        }
    }

    public final CourseModel getCourseById(String id) {
        e1.g0_2 _statement = e1.g0_2.a(1, "Select * from course_table where id = ?");
        if (id == null) {
            _statement.z(1);
        } else {
            _statement.p(1, id);
        }
        this.database.b();
        Cursor _cursor = if_.x_2.Q(this.database, _statement, false);
        try {
            int _cursorIndexOfId = ad.c0_2.s(_cursor, "id");
            int _cursorIndexOfParentId = ad.c0_2.s(_cursor, "parentId");
            int _cursorIndexOfParentCourseId = ad.c0_2.s(_cursor, "parentCourseId");
            int _cursorIndexOfTitle = ad.c0_2.s(_cursor, "title");
            int _cursorIndexOfTitleEn = ad.c0_2.s(_cursor, "titleEn");
            int _cursorIndexOfDescription = ad.c0_2.s(_cursor, "description");
            int _cursorIndexOfVideoUrl = ad.c0_2.s(_cursor, "videoUrl");
            int _cursorIndexOfExamRequested = ad.c0_2.s(_cursor, "examRequested");
            int _cursorIndexOfSeen = ad.c0_2.s(_cursor, "seen");
            int _cursorIndexOfOrder = ad.c0_2.s(_cursor, "order");
            CourseModel _result = null;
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
            _statement.E();
        }
    }

    public final void markCourseSeen(String id) {
        this.database.b();
        CourseUpdateQuery _stmt = this.markSeenStatement;
        i1.i_2 _stmtInner = _stmt.c();
        if (id == null) {
            _stmtInner.z(1);
        } else {
            _stmtInner.p(1, id);
        }
        this.database.c();
        try {
            _stmtInner.v();
            this.database.q();
        } finally {
            this.database.l();
            _stmt.q(_stmtInner);
        }
    }
}
