/*
 * Provides Room-backed reads and writes over the mainApp, lesson, flash card and card tables.
 * Single-row work runs directly on the calling thread: marking one entry seen through a shared
 * prepared update, and fetching one entry by id. List reads and the batch insert go through
 * CoroutinesRoom.execute, with ContentQueryCallable doing the row mapping for the reads. Nested
 * data is built in three levels. Lessons are read by ContentQueryCallable, loadFlashCards attaches
 * flash cards per lesson id, and loadCards attaches cards per flash card id, each level filling
 * lists held in an ArrayMap that its caller supplies.
 */
package app.velroria.dao;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.database.dao.EntityInsertAdapter;
import app.database.dao.EntityUpdateAdapter;
import app.velroria.Velroria.model.CardModel;
import app.velroria.Velroria.model.FlashCard;
import app.velroria.Velroria.model.mainApp.MainAppModel;
import relation.FlashCardItem;

import java.util.ArrayList;
import java.util.Set;

public final class MainAppDao implements dao.MainAppDao {
    /**
     * Read directly by ContentQueryCallable and by the transaction callables, which query it and
     * open transactions on it. The adapters and statements below are built against this same
     * handle.
     */
    public final RoomDatabase __db;
    /**
     * Used by insertMainApps inside its transaction to write a whole list of rows.
     */
    public final EntityInsertAdapter __insertAdapterOfMainAppModel;
    /**
     * Not used inside this class. It is read from outside, for example by CardTransactionCallable.
     */
    public final EntityUpdateAdapter __updateAdapterOfMainAppModel;
    /**
     * Reused by every markMainAppSeen call. It is kind 1 of MainAppMarkSeenStatement, whose SQL
     * sets seen to 1 for one id.
     */
    public final MainAppMarkSeenStatement __preparedStmtOfMarkMainAppSeen;

    public MainAppDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMainAppModel = new EntityInsertAdapter(this, __db, 9);
        this.__updateAdapterOfMainAppModel = new EntityUpdateAdapter(this, __db, 3);
        // the delete-all statement is built but not kept
        new MainAppMarkSeenStatement(__db, 0);
        this.__preparedStmtOfMarkMainAppSeen = new MainAppMarkSeenStatement(__db, 1);
    }

    /**
     * Blocking write that sets seen to 1 for the row with the given id. A null id binds NULL, and
     * id = NULL is never true in SQL, so in that case no row changes.
     */
    public final void markMainAppSeen(final String id) {
        // Room's guard against this blocking call being made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        final MainAppMarkSeenStatement _preparedStmt = this.__preparedStmtOfMarkMainAppSeen;
        // acquire hands out the shared compiled statement, so it must go back through release in
        // the finally block below even if the update throws.
        final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        // The update runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the update back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after the transaction has ended, so the statement is not handed to
            // another caller while this update is still open.
            _preparedStmt.release(_stmt);
        }
    }

    /**
     * Returns the first row whose id matches, or null when none does. A null id binds NULL,
     * matches nothing, and so also gives null.
     */
    public final MainAppModel findMainApp(final String id) {
        final String _sql = "select * from mainApp_table where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite numbers its parameters from one, not zero.
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTitle");
            final int _cursorIndexOfMainDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDescription");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final MainAppModel _result;
            // Only the first row is mapped. If several rows shared an id, the others would be
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new MainAppModel();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpTitleEn;
                if (_cursor.isNull(_cursorIndexOfTitleEn)) {
                    _tmpTitleEn = null;
                } else {
                    _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
                }
                _result.setTitleEn(_tmpTitleEn);
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _result.setVideoUrl(_tmpVideoUrl);
                final String _tmpMainTitle;
                if (_cursor.isNull(_cursorIndexOfMainTitle)) {
                    _tmpMainTitle = null;
                } else {
                    _tmpMainTitle = _cursor.getString(_cursorIndexOfMainTitle);
                }
                _result.setMainTitle(_tmpMainTitle);
                final String _tmpMainDescription;
                if (_cursor.isNull(_cursorIndexOfMainDescription)) {
                    _tmpMainDescription = null;
                } else {
                    _tmpMainDescription = _cursor.getString(_cursorIndexOfMainDescription);
                }
                _result.setMainDescription(_tmpMainDescription);
                final boolean _tmp;
                // Any nonzero stored value maps to true.
                _tmp = _cursor.getInt(_cursorIndexOfSeen) != 0;
                _result.setSeen(_tmp);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The query came from RoomSQLiteQuery.acquire and goes back to the pool here, whatever
            // happens above.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Adds CardModel objects from card_table to the caller's lists, matching each card's
     * flashCardId against the map's keys, which are flash card ids. Nothing is returned. A key
     * with no matching cards keeps its list as it was.
     */
    public final void loadCards(final ArrayMap _map) {
        final Set _keySet = _map.keySet();
        // An empty map needs no query, so the method returns at once.
        if (_keySet.isEmpty()) {
            return;
        }
        // Maps with more than 999 keys are split into chunks of at most 999, and each chunk goes
        // through a recursive call that takes the direct query path. For 2500 keys, that means
        // calls with 999, 999 and 502 keys.
        if (_map.size() > 999) {
            ArrayMap _tmpInnerMap = new ArrayMap(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Each chunk map holds the same ArrayList objects as the caller's map, so cards
                // added during a chunk's call land in the caller's lists.
                _tmpInnerMap.put((String) _map.keyAt(_mapIndex), (ArrayList) _map.valueAt(_mapIndex));
                ++_mapIndex;
                ++_tmpIndex;
                if (_tmpIndex == 999) {
                    loadCards(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the remainder, for example the last 502 of 2500 keys. Without this, those ids
            // would get no cards.
            if (_tmpIndex > 0) {
                loadCards(_tmpInnerMap);
            }
            // Returns so that the oversized map itself is never queried.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`flashCardId`,`videoUrl`,`imageUrl`,`pdfUrl`,`isFree`,`pronunciationVoiceUrl`,`exampleVoiceUrl`,`order`,`frontTextFa`,`backTextFa`,`backTextEn`,`backUnderTextFa`,`frontTopTitle`,`backTopTitle`,`backLessonTitle` FROM `card_table` WHERE `flashCardId` IN (");
        final int _inputSize = _keySet.size();
        // Appends one placeholder per key, comma-separated, so the number of slots equals the key
        // count and each key binds to exactly one slot.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in key-set iteration order, starting at index 1. A null key binds NULL, which
        // no IN test matches.
        for (final String _item : (Iterable<String>) _keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            ++_argIndex;
        }
        final Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            // If the key column is missing from the result, the method returns without reading any
            // row. The finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "flashCardId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // The fixed positions 0 to 15 follow the column order of the SELECT above. Changing
            // that list means changing these positions with it.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfFlashCardId = 1;
            final int _cursorIndexOfVideoUrl = 2;
            final int _cursorIndexOfImageUrl = 3;
            final int _cursorIndexOfPdfUrl = 4;
            final int _cursorIndexOfIsFree = 5;
            final int _cursorIndexOfPronunciationVoiceUrl = 6;
            final int _cursorIndexOfExampleVoiceUrl = 7;
            final int _cursorIndexOfOrder = 8;
            final int _cursorIndexOfFrontTextFa = 9;
            final int _cursorIndexOfBackTextFa = 10;
            final int _cursorIndexOfBackTextEn = 11;
            final int _cursorIndexOfBackUnderTextFa = 12;
            final int _cursorIndexOfFrontTopTitle = 13;
            final int _cursorIndexOfBackTopTitle = 14;
            final int _cursorIndexOfBackLessonTitle = 15;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows whose flashCardId is not a key of this map are skipped. Every matching row
                // is appended, so one id's list can gain several cards.
                final ArrayList _tmpRelation = (ArrayList) _map.getOrDefault(_tmpKey, null);
                if (_tmpRelation != null) {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpFlashCardId;
                    if (_cursor.isNull(_cursorIndexOfFlashCardId)) {
                        _tmpFlashCardId = null;
                    } else {
                        _tmpFlashCardId = _cursor.getString(_cursorIndexOfFlashCardId);
                    }
                    final String _tmpVideoUrl;
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpVideoUrl = null;
                    } else {
                        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    final String _tmpImageUrl;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpPdfUrl;
                    if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
                        _tmpPdfUrl = null;
                    } else {
                        _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
                    }
                    final boolean _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsFree) != 0;
                    final String _tmpPronunciationVoiceUrl;
                    if (_cursor.isNull(_cursorIndexOfPronunciationVoiceUrl)) {
                        _tmpPronunciationVoiceUrl = null;
                    } else {
                        _tmpPronunciationVoiceUrl = _cursor.getString(_cursorIndexOfPronunciationVoiceUrl);
                    }
                    final String _tmpExampleVoiceUrl;
                    if (_cursor.isNull(_cursorIndexOfExampleVoiceUrl)) {
                        _tmpExampleVoiceUrl = null;
                    } else {
                        _tmpExampleVoiceUrl = _cursor.getString(_cursorIndexOfExampleVoiceUrl);
                    }
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    final String _tmpFrontTextFa;
                    if (_cursor.isNull(_cursorIndexOfFrontTextFa)) {
                        _tmpFrontTextFa = null;
                    } else {
                        _tmpFrontTextFa = _cursor.getString(_cursorIndexOfFrontTextFa);
                    }
                    final String _tmpBackTextFa;
                    if (_cursor.isNull(_cursorIndexOfBackTextFa)) {
                        _tmpBackTextFa = null;
                    } else {
                        _tmpBackTextFa = _cursor.getString(_cursorIndexOfBackTextFa);
                    }
                    final String _tmpBackTextEn;
                    if (_cursor.isNull(_cursorIndexOfBackTextEn)) {
                        _tmpBackTextEn = null;
                    } else {
                        _tmpBackTextEn = _cursor.getString(_cursorIndexOfBackTextEn);
                    }
                    final String _tmpBackUnderTextFa;
                    if (_cursor.isNull(_cursorIndexOfBackUnderTextFa)) {
                        _tmpBackUnderTextFa = null;
                    } else {
                        _tmpBackUnderTextFa = _cursor.getString(_cursorIndexOfBackUnderTextFa);
                    }
                    final String _tmpFrontTopTitle;
                    if (_cursor.isNull(_cursorIndexOfFrontTopTitle)) {
                        _tmpFrontTopTitle = null;
                    } else {
                        _tmpFrontTopTitle = _cursor.getString(_cursorIndexOfFrontTopTitle);
                    }
                    final String _tmpBackTopTitle;
                    if (_cursor.isNull(_cursorIndexOfBackTopTitle)) {
                        _tmpBackTopTitle = null;
                    } else {
                        _tmpBackTopTitle = _cursor.getString(_cursorIndexOfBackTopTitle);
                    }
                    final String _tmpBackLessonTitle;
                    if (_cursor.isNull(_cursorIndexOfBackLessonTitle)) {
                        _tmpBackLessonTitle = null;
                    } else {
                        _tmpBackLessonTitle = _cursor.getString(_cursorIndexOfBackLessonTitle);
                    }
                    // Arguments are passed in the CardModel constructor's order. Each card is
                    // appended in cursor order, after anything already in the list.
                    _tmpRelation.add(new CardModel(_tmpId, _tmpFlashCardId, _tmpVideoUrl, _tmpImageUrl, _tmpPdfUrl, _tmp, _tmpPronunciationVoiceUrl, _tmpExampleVoiceUrl, _tmpOrder, _tmpFrontTextFa, _tmpBackTextFa, _tmpBackTextEn, _tmpBackUnderTextFa, _tmpFrontTopTitle, _tmpBackTopTitle, _tmpBackLessonTitle));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Suspending read of every mainApp row as MainAppModel objects. The mapping is
     * ContentQueryCallable kind 0, and false is the inTransaction flag, so CoroutinesRoom runs it
     * without a transaction.
     */
    public final Object getAllMainApps(final Continuation $completion) {
        final String _sql = "SELECT * FROM mainApp_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Handed to CoroutinesRoom together with the callable.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final ContentQueryCallable _callable = new ContentQueryCallable(this, _statement, 0);
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, _callable, $completion);
    }

    /**
     * Adds FlashCardItem entries to the caller's lists, keyed by lesson id. Each entry pairs a
     * FlashCard row from flashCard_table with its cards. This is the middle of the three levels:
     * it receives lesson ids and passes the flash card ids it finds on to loadCards.
     */
    public final void loadFlashCards(final ArrayMap items) {
        final Set _keySet = items.keySet();
        if (_keySet.isEmpty()) {
            return;
        }
        // Uses the same 999-key chunking as loadCards, with chunk maps sharing the caller's lists.
        if (items.size() > 999) {
            ArrayMap _tmpInnerMap = new ArrayMap(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = items.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put((String) items.keyAt(_mapIndex), (ArrayList) items.valueAt(_mapIndex));
                ++_mapIndex;
                ++_tmpIndex;
                if (_tmpIndex == 999) {
                    loadFlashCards(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadFlashCards(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`lessonId`,`order`,`isFree`,`marked`,`seen`,`popUpOrder`,`popUpSeen` FROM `flashCard_table` WHERE `lessonId` IN (");
        final int _inputSize = _keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : (Iterable<String>) _keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            ++_argIndex;
        }
        final Cursor _cursor = DBUtil.query(this.__db, _stmt, true, null);
        try {
            // If the lessonId column is missing, the method returns before either pass, and the
            // lists stay untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "lessonId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // The positions 0 to 7 follow the column order of the SELECT above.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfLessonId = 1;
            final int _cursorIndexOfOrder = 2;
            final int _cursorIndexOfIsFree = 3;
            final int _cursorIndexOfMarked = 4;
            final int _cursorIndexOfSeen = 5;
            final int _cursorIndexOfPopUpOrder = 6;
            final int _cursorIndexOfPopUpSeen = 7;
            // Keyed by flash card id, with one empty list per distinct id. loadCards fills these
            // lists before the second pass reads them.
            final ArrayMap _collectionItem = new ArrayMap();
            while (_cursor.moveToNext()) {
                // Collects the id of every returned row. Rows are filtered against the lesson map
                // only in the second pass.
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                if (_collectionItem.getOrDefault(_tmpKey, null) == null) {
                    _collectionItem.put(_tmpKey, new ArrayList());
                }
            }
            // Rewinds so that the second pass reads the rows again from the first one.
            _cursor.moveToPosition(-1);
            // Must run between the two passes, because the second loop reads the lists it fills.
            loadCards(_collectionItem);
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Skips rows whose lessonId is not a key of the caller's map.
                final ArrayList _tmpRelation = (ArrayList) items.getOrDefault(_tmpKey, null);
                if (_tmpRelation != null) {
                    final FlashCard _item_1 = new FlashCard();
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _item_1.setId(_tmpId);
                    final String _tmpLessonId;
                    if (_cursor.isNull(_cursorIndexOfLessonId)) {
                        _tmpLessonId = null;
                    } else {
                        _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
                    }
                    _item_1.setLessonId(_tmpLessonId);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    _item_1.setOrder(_tmpOrder);
                    final boolean _tmpIsFree;
                    _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree) != 0;
                    _item_1.setFree(_tmpIsFree);
                    final boolean _tmpMarked;
                    _tmpMarked = _cursor.getInt(_cursorIndexOfMarked) != 0;
                    _item_1.setMarked(_tmpMarked);
                    final int _tmpSeen;
                    // seen is kept as an int, unlike the boolean flags around it, so a stored 3
                    // stays 3.
                    _tmpSeen = _cursor.getInt(_cursorIndexOfSeen);
                    _item_1.setSeen(_tmpSeen);
                    final int _tmpPopUpOrder;
                    _tmpPopUpOrder = _cursor.getInt(_cursorIndexOfPopUpOrder);
                    _item_1.setPopUpOrder(_tmpPopUpOrder);
                    final boolean _tmpPopUpSeen;
                    _tmpPopUpSeen = _cursor.getInt(_cursorIndexOfPopUpSeen) != 0;
                    _item_1.setPopUpSeen(_tmpPopUpSeen);
                    final ArrayList _tmpCardsCollection;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    // If the flash card id has no list, the entry gets a fresh empty one, so
                    // FlashCardItem never receives null.
                    final ArrayList _tmpRelation_1 = (ArrayList) _collectionItem.getOrDefault(_tmpKey_1, null);
                    if (_tmpRelation_1 == null) {
                        _tmpCardsCollection = new ArrayList();
                    } else {
                        _tmpCardsCollection = _tmpRelation_1;
                    }
                    // Appends to that lesson's list, so a lesson with three flash card rows gains
                    // three entries, in cursor order.
                    _tmpRelation.add(new FlashCardItem(_item_1, _tmpCardsCollection));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // the name its callers use
    public final void markSeen(final String id) {
        markMainAppSeen(id);
    }

    /**
     * Suspending read of every lesson whose unblocked column is 1. Each comes back as a LessonItem
     * carrying its flash cards and their cards. Kind 2 sends ContentQueryCallable down its lesson
     * branch, and true is the inTransaction flag of CoroutinesRoom.execute.
     */
    public final Object getUnblockedLessons(final Continuation $completion) {
        // The filter matches only a stored 1. The mapping reads any nonzero value as true, so a
        // row storing 2 is not selected here even though it would map as unblocked.
        final String _sql = "SELECT * FROM lesson_table where unblocked = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final ContentQueryCallable _callable = new ContentQueryCallable(this, _statement, 2);
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, _callable, $completion);
    }

    @Override
    public final Object insertMainApps(final java.util.List mainApps, final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new CancellationSignal(), () -> {
            __db.beginTransaction();
            try {
                __insertAdapterOfMainAppModel.insert(mainApps);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
            return kotlin.Unit.INSTANCE;
        }, $completion);
    }
}
