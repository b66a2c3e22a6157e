/*
 * Loads session_table rows into caller-supplied lists grouped by book, and runs a per-book
 * statement through a shared CleanupStatement. The fetch method takes a map from book key to list
 * and queries all keys at once with an IN clause. It appends each matching row as a SessionModel
 * to the list for its book, and when _map.y exceeds 999 it splits the map into batches and
 * recurses. deleteByBook binds one book value and executes the prepared statement between __db.c()
 * and __db.l().
 */
package app.velroria.dao;

import android.database.Cursor;

import app.database.dao.CleanupStatement;
import app.database.dao.EntityUpdateAdapter;
import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.model.session.SessionModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionDao {
    public final e1.b0_2 __db;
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

    /**
     * Fills the map's lists in place and returns nothing; an empty key set returns at once without
     * querying. A row whose book has no list in the map is skipped, so only books already present
     * as keys receive sessions.
     */
    public final void __fetchRelationshipsessionTableAsappVelroriaVelroriaModelSessionSessionModel(p.b_2 _map) {
        p.g_2 elementsIdKeySet = (p.g_2) _map.keySet();
        if (elementsIdKeySet.isEmpty()) {
            return;
        }
        // Large key sets are split into batches of 999 bound arguments
        if (_map.y > 999) {
            // Entries are copied by index, through _map.h and _map.l, into a fresh map that a
            // recursive call flushes each time it reaches 999. With _map.y at 2500, the calls
            // receive 999, 999 and then 502 entries. 999 matches SQLite's classic default cap on
            // bound parameters per statement.
            p.b_2 _tmpInnerMap = new p.b_2(999);
            int _tmpInnerIndex = 0;
            int _mapIndex = 0;
            while (true) {
                int i = _map.y;
                if (_mapIndex >= i) {
                    break;
                }
                _tmpInnerMap.put(_map.h(_mapIndex), _map.l(_mapIndex));
                _mapIndex++;
                _tmpInnerIndex++;
                if (_tmpInnerIndex == 999) {
                    __fetchRelationshipsessionTableAsappVelroriaVelroriaModelSessionSessionModel(_tmpInnerMap);
                    _tmpInnerMap = new p.b_2(999);
                    _tmpInnerIndex = 0;
                }
            }
            // The last partial batch is flushed only if it holds entries. Either way this call
            // returns without querying, since its own keys were all handled by the batches.
            if (_tmpInnerIndex > 0) {
                __fetchRelationshipsessionTableAsappVelroriaVelroriaModelSessionSessionModel(_tmpInnerMap);
                return;
            }
            return;
        }
        StringBuilder _stringBuilder = q.h_2.d("SELECT `id`,`book`,`videoUrl`,`voiceUrl`,`hintVideoUrl`,`hintAudioUrl`,`priceToman`,`order`,`mediaType`,`title`,`isFreeBook`,`unblocked`,`isFree`,`expireDate`,`seen` FROM `session_table` WHERE `book` IN (");
        int _inputSize = elementsIdKeySet.size();
        com.bumptech.glide.e_2.c(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        // One argument per key, bound from index 1 upward in key-set iteration order; null keys go
        // through z and all others through p.
        int _argCount = 0 + _inputSize;
        e1.g0_2 _stmt = e1.g0_2.a(_argCount, _stringBuilder.toString());
        int _argIndex = 1;
        Iterator it = elementsIdKeySet.iterator();
        while (it.hasNext()) {
            String _item = (String) it.next();
            if (_item == null) {
                _stmt.z(_argIndex);
            } else {
                _stmt.p(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = if_.x_2.Q(this.__db, _stmt, false);
        try {
            int _itemKeyIndex = ad.c0_2.r(_cursor, "book");
            // If the result has no book column, the method returns with every list unchanged; the
            // finally still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                String _tmpKey = _cursor.getString(_itemKeyIndex);
                ArrayList<SessionModel> arrayList = (ArrayList) _map.getOrDefault(_tmpKey, null);
                if (arrayList != null) {
                    SessionModel _item_1 = new SessionModel();
                    // Columns are read by position, 0 to 14, in the order of the SELECT list
                    // above, so reordering or adding a column there must be mirrored in these
                    // indexes.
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
                    // priceToman and order are read as ints. The flags at positions 10, 11, 12 and
                    // 14 read any nonzero value as true.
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

    /**
     * Binds book at parameter 1 (null as SQL NULL) and executes the shared statement with v().
     * __db.q() runs only if v() returns, __db.l() always runs, and only after that is the
     * statement handed back through _stmt.q.
     */
    public final void deleteByBook(String book) {
        this.__db.b();
        CleanupStatement _stmt = this.__preparedStmtOfDeleteByBook;
        i1.i_2 _stmtInner = _stmt.c();
        if (book == null) {
            _stmtInner.z(1);
        } else {
            _stmtInner.p(1, book);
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
