package app.velroria.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.CleanupStatement;
import app.database.dao.EntityUpdateAdapter;
import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.model.book.BookModel;
import app.velroria.Velroria.model.session.SessionModel;
import relation.BookWithSessions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

public final class SessionDao implements dao.SessionDao {
    public final RoomDatabase __db;
    public final BookInsertAdapter __insertAdapterOfSessionModel;
    public final EntityUpdateAdapter __updateAdapterOfSessionModel;
    public final CleanupStatement __preparedStmtOfDeleteByBook;

    public SessionDao(AppDatabase _db) {
        this.__db = _db;
        this.__insertAdapterOfSessionModel = new BookInsertAdapter(_db, 0);
        new BookInsertAdapter(_db, 1);
        this.__updateAdapterOfSessionModel = new EntityUpdateAdapter(this, _db, 1);
        this.__preparedStmtOfDeleteByBook = new CleanupStatement(this, _db, 1);
    }

    public final void __fetchRelationshipsessionTableAsappVelroriaVelroriaModelSessionSessionModel(ArrayMap _map) {
        Set elementsIdKeySet = (Set) _map.keySet();
        if (elementsIdKeySet.isEmpty()) {
            return;
        }
        // Large key sets are split into batches of 999 bound arguments
        if (_map.size() > 999) {
            ArrayMap _tmpInnerMap = new ArrayMap(999);
            int _tmpInnerIndex = 0;
            int _mapIndex = 0;
            while (true) {
                int i = _map.size();
                if (_mapIndex >= i) {
                    break;
                }
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpInnerIndex++;
                if (_tmpInnerIndex == 999) {
                    __fetchRelationshipsessionTableAsappVelroriaVelroriaModelSessionSessionModel(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap(999);
                    _tmpInnerIndex = 0;
                }
            }
            if (_tmpInnerIndex > 0) {
                __fetchRelationshipsessionTableAsappVelroriaVelroriaModelSessionSessionModel(_tmpInnerMap);
                return;
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`book`,`videoUrl`,`voiceUrl`,`hintVideoUrl`,`hintAudioUrl`,`priceToman`,`order`,`mediaType`,`title`,`isFreeBook`,`unblocked`,`isFree`,`expireDate`,`seen` FROM `session_table` WHERE `book` IN (");
        int _inputSize = elementsIdKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        int _argIndex = 1;
        Iterator it = elementsIdKeySet.iterator();
        while (it.hasNext()) {
            String _item = (String) it.next();
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "book");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                String _tmpKey = _cursor.getString(_itemKeyIndex);
                ArrayList<SessionModel> arrayList = (ArrayList) _map.getOrDefault(_tmpKey, null);
                if (arrayList != null) {
                    SessionModel _item_1 = new SessionModel();
                    if (_cursor.isNull(0)) {
                        _item_1.setId(null);
                    } else {
                        _item_1.setId(_cursor.getString(0));
                    }
                    if (_cursor.isNull(1)) {
                        _item_1.setBook(null);
                    } else {
                        _item_1.setBook(_cursor.getString(1));
                    }
                    if (_cursor.isNull(2)) {
                        _item_1.setVideoUrl(null);
                    } else {
                        _item_1.setVideoUrl(_cursor.getString(2));
                    }
                    if (_cursor.isNull(3)) {
                        _item_1.setVoiceUrl(null);
                    } else {
                        _item_1.setVoiceUrl(_cursor.getString(3));
                    }
                    if (_cursor.isNull(4)) {
                        _item_1.setHintVideoUrl(null);
                    } else {
                        _item_1.setHintVideoUrl(_cursor.getString(4));
                    }
                    if (_cursor.isNull(5)) {
                        _item_1.setHintAudioUrl(null);
                    } else {
                        _item_1.setHintAudioUrl(_cursor.getString(5));
                    }
                    _item_1.setPriceToman(_cursor.getInt(6));
                    _item_1.setOrder(_cursor.getInt(7));
                    if (_cursor.isNull(8)) {
                        _item_1.setMediaType(null);
                    } else {
                        _item_1.setMediaType(_cursor.getString(8));
                    }
                    if (_cursor.isNull(9)) {
                        _item_1.setTitle(null);
                    } else {
                        _item_1.setTitle(_cursor.getString(9));
                    }
                    _item_1.setFreeBook(_cursor.getInt(10) != 0);
                    _item_1.setUnblocked(_cursor.getInt(11) != 0);
                    _item_1.setFree(_cursor.getInt(12) != 0);
                    if (_cursor.isNull(13)) {
                        _item_1.setExpireDate(null);
                    } else {
                        _item_1.setExpireDate(_cursor.getString(13));
                    }
                    _item_1.setSeen(_cursor.getInt(14) != 0);
                    arrayList.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    public final void deleteByBook(String book) {
        this.__db.assertNotSuspendingTransaction();
        CleanupStatement _stmt = this.__preparedStmtOfDeleteByBook;
        SupportSQLiteStatement _stmtInner = _stmt.acquire();
        if (book == null) {
            _stmtInner.bindNull(1);
        } else {
            _stmtInner.bindString(1, book);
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

    // the book of a session, with all the book's sessions (SessionBookLoader)
    @Override
    public final Object getBookWithSessions(final String sessionId, final Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from book_table where id = (select book from session_table where id = ?)", 1);
        _statement.bindString(1, sessionId);
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new Callable<BookWithSessions>() {
            @Override
            public BookWithSessions call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    final BookModel _book = new BookModel();
                    _book.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
                    _book.setTitle(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")));
                    _book.setImagePath(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath")));
                    _book.setMediaType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType")));
                    _book.setGrade(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "grade")));
                    _book.setOrder(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "order")));
                    final ArrayMap _sessions = new ArrayMap();
                    _sessions.put(_book.getId(), new ArrayList());
                    __fetchRelationshipsessionTableAsappVelroriaVelroriaModelSessionSessionModel(_sessions);
                    return new BookWithSessions(_book, (ArrayList) _sessions.get(_book.getId()));
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
