package app.velroria.dao;

import android.database.Cursor;

import app.velroria.Velroria.model.parentCourse.ParentCourseModel;
import app.database.dao.CleanupStatement;
import app.database.dao.EntityInsertAdapter;
import app.database.dao.EntityUpdateAdapter;

import java.util.ArrayList;

public final class ParentCourseDao {
    public final e1.b0_2 __db;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final CleanupStatement deleteStatement;

    public ParentCourseDao(e1.b0_2 _db) {
        this.__db = _db;
        this.insertAdapter = new EntityInsertAdapter(this, _db, 10);
        this.updateAdapter = new EntityUpdateAdapter(this, _db, 4);
        this.deleteStatement = new CleanupStatement(this, _db, 2);
    }

    public final ArrayList getByParentId(String parentId) {
        e1.g0_2 _statement = e1.g0_2.a(1, "SELECT * FROM parentCourse_table where parentId = ?");
        _statement.p(1, parentId);
        this.__db.b();
        Cursor _cursor = if_.x_2.Q(this.__db, _statement, false);
        try {
            int _cursorIndexOfId = ad.c0_2.s(_cursor, "id");
            int _cursorIndexOfParentId = ad.c0_2.s(_cursor, "parentId");
            int _cursorIndexOfTitle = ad.c0_2.s(_cursor, "title");
            int _cursorIndexOfTitleEn = ad.c0_2.s(_cursor, "titleEn");
            int _cursorIndexOfMainTitle = ad.c0_2.s(_cursor, "mainTitle");
            int _cursorIndexOfMainDescription = ad.c0_2.s(_cursor, "mainDescription");
            int _cursorIndexOfImageUrl = ad.c0_2.s(_cursor, "imageUrl");
            int _cursorIndexOfSeen = ad.c0_2.s(_cursor, "seen");
            int _cursorIndexOfOrder = ad.c0_2.s(_cursor, "order");
            int count = _cursor.getCount();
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

    public final void deleteByParentId(String parentCourseId) {
        this.__db.b();
        CleanupStatement _stmt = this.deleteStatement;
        i1.i_2 _stmtInner = _stmt.c();
        if (parentCourseId == null) {
            _stmtInner.z(1);
        } else {
            _stmtInner.p(1, parentCourseId);
        }
        this.__db.c();
        try {
            _stmtInner.v();
            this.__db.q();
        } finally {
            this.__db.l();
            _stmt.q(_stmtInner);
        }
    }
}
