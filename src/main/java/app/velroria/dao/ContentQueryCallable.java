/*
 * Wraps one prepared Room query so it can run as a Callable, and turns its rows into objects
 * according to the kind number fixed at construction. Kind 1 yields the integer in the first
 * column of the first row. Kind 0 maps each mainApp row to a MainAppModel. Any other kind reads
 * lesson rows, asks the DAO to attach each lesson's flash cards and their cards through a map
 * keyed by lesson id, and pairs each lesson with its list, all inside one database transaction.
 * Every path closes its cursor and releases the query when it finishes.
 */
package app.velroria.dao;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.velroria.Velroria.model.lesson.LessonModel;
import app.velroria.Velroria.model.mainApp.MainAppModel;
import relation.LessonItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state. The DAO is used only for its database handle and for its flash card
 * loader.
 */
public final class ContentQueryCallable implements Callable {
  /**
   * Selects the branch in both call and queryList. call and queryList treat kind 1 differently:
   * call returns a single integer, while queryList sends it down the lesson branch like any other
   * nonzero kind.
   */
  public final int kind;

  public final MainAppDao dao;

  /**
   * Owned by this object. Every branch releases it in a finally block, which returns it to Room's
   * shared query pool, so one instance must not be executed a second time.
   */
  public final RoomSQLiteQuery query;

  public ContentQueryCallable(final MainAppDao dao, final RoomSQLiteQuery query, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.query = query;
  }

  // kind 0 reads all main app entries, any other kind reads lessons with their flash cards
  public final ArrayList queryList() {
    switch (kind) {
      case 0: {
        // No transaction is opened here. This branch issues a single query, with no follow-up
        // lookup whose rows would have to agree with it.
        final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
        try {
          // Columns are found by name, so the mapping holds whatever column order SELECT *
          // returns. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTitle");
          final int _cursorIndexOfMainDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDescription");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count up front. An empty table gives an empty list, never null.
          final ArrayList<MainAppModel> _result = new ArrayList<MainAppModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MainAppModel _item;
            _item = new MainAppModel();
            final String _tmpId;
            // Each text column goes through isNull first, so a SQL NULL becomes a Java null on the
            // model. The same pattern repeats for every string field below.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpTitleEn;
            if (_cursor.isNull(_cursorIndexOfTitleEn)) {
              _tmpTitleEn = null;
            } else {
              _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
            }
            _item.setTitleEn(_tmpTitleEn);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            _item.setVideoUrl(_tmpVideoUrl);
            final String _tmpMainTitle;
            if (_cursor.isNull(_cursorIndexOfMainTitle)) {
              _tmpMainTitle = null;
            } else {
              _tmpMainTitle = _cursor.getString(_cursorIndexOfMainTitle);
            }
            _item.setMainTitle(_tmpMainTitle);
            final String _tmpMainDescription;
            if (_cursor.isNull(_cursorIndexOfMainDescription)) {
              _tmpMainDescription = null;
            } else {
              _tmpMainDescription = _cursor.getString(_cursorIndexOfMainDescription);
            }
            _item.setMainDescription(_tmpMainDescription);
            final boolean _tmpSeen;
            // Integers become booleans by a nonzero test: 0 gives false, and 1 or any other
            // nonzero value such as 2 gives true.
            _tmpSeen = _cursor.getInt(_cursorIndexOfSeen) != 0;
            _item.setSeen(_tmpSeen);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing and releasing run even when mapping throws, so a failed read does not leave
          // the pooled query checked out.
          _cursor.close();
          query.release();
        }
      }
      default: {
        // Lessons, flash cards and cards come from separate queries. Running all of them inside
        // one transaction lets the follow-up lookups see the same database state as the lesson
        // rows.
        final RoomDatabase _db = dao.__db;
        _db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(_db, query, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfPriceToman = CursorUtil.getColumnIndexOrThrow(_cursor, "priceToman");
            final int _cursorIndexOfFlashCardsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flashCardsCount");
            final int _cursorIndexOfUnblocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unblocked");
            final int _cursorIndexOfUnBlockedVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "unBlockedVideo");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfHaveFlashCard = CursorUtil.getColumnIndexOrThrow(_cursor, "haveFlashCard");
            final int _cursorIndexOfHaveExtraExercise = CursorUtil.getColumnIndexOrThrow(_cursor, "haveExtraExercise");
            final int _cursorIndexOfCanAddToPopUp = CursorUtil.getColumnIndexOrThrow(_cursor, "canAddToPopUp");
            final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
            final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
            // Maps each distinct lesson id to an empty list that loadFlashCards will fill. Because
            // of the getOrDefault check, a repeated id keeps its first list, so two rows with the
            // same id end up sharing one list.
            final ArrayMap _collectionItem = new ArrayMap();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_collectionItem.getOrDefault(_tmpKey, null) == null) {
                _collectionItem.put(_tmpKey, new ArrayList());
              }
            }
            // Rewinds to before the first row so that the second loop starts again at row one.
            // Without this, the first moveToNext below would return false and the result would be
            // empty.
            _cursor.moveToPosition(-1);
            // Fills the lists in place through the shared map, so it must run after the key pass
            // and before the second pass reads them. For example, ids A and B give {A:[], B:[]},
            // and afterwards each list holds that lesson's FlashCardItem entries.
            dao.loadFlashCards(_collectionItem);
            // Produces one LessonItem per lesson row, in cursor order.
            final ArrayList<LessonItem> _result = new ArrayList<LessonItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LessonModel _item_1;
              _item_1 = new LessonModel();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _item_1.setId(_tmpId);
              final String _tmpCourseId;
              if (_cursor.isNull(_cursorIndexOfCourseId)) {
                _tmpCourseId = null;
              } else {
                _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
              }
              _item_1.setCourseId(_tmpCourseId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              _item_1.setTitle(_tmpTitle);
              final String _tmpTitleEn;
              if (_cursor.isNull(_cursorIndexOfTitleEn)) {
                _tmpTitleEn = null;
              } else {
                _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
              }
              _item_1.setTitleEn(_tmpTitleEn);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              _item_1.setDescription(_tmpDescription);
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              _item_1.setVideoUrl(_tmpVideoUrl);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              _item_1.setOrder(_tmpOrder);
              final int _tmpPriceToman;
              _tmpPriceToman = _cursor.getInt(_cursorIndexOfPriceToman);
              _item_1.setPriceToman(_tmpPriceToman);
              final int _tmpFlashCardsCount;
              _tmpFlashCardsCount = _cursor.getInt(_cursorIndexOfFlashCardsCount);
              _item_1.setFlashCardsCount(_tmpFlashCardsCount);
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfUnblocked) != 0;
              _item_1.setUnblocked(_tmp);
              final boolean _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfUnBlockedVideo) != 0;
              _item_1.setUnBlockedVideo(_tmp_1);
              final boolean _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSeen) != 0;
              _item_1.setSeen(_tmp_2);
              final boolean _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfHaveFlashCard) != 0;
              _item_1.setHaveFlashCard(_tmp_3);
              final boolean _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfHaveExtraExercise) != 0;
              _item_1.setHaveExtraExercise(_tmp_4);
              final boolean _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfCanAddToPopUp) != 0;
              _item_1.setCanAddToPopUp(_tmp_5);
              final String _tmpExpireDate;
              if (_cursor.isNull(_cursorIndexOfExpireDate)) {
                _tmpExpireDate = null;
              } else {
                _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
              }
              _item_1.setExpireDate(_tmpExpireDate);
              final boolean _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsFree) != 0;
              _item_1.setFree(_tmp_6);
              final ArrayList _tmpFlashCardsCollection;
              final String _tmpKey_1;
              // The key is read again with a plain getString, the same way the first pass stored
              // it, so the lookup matches that stored key.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              final ArrayList _tmpRelation = (ArrayList) _collectionItem.getOrDefault(_tmpKey_1, null);
              // Guards the lookup so that LessonItem always receives a non-null list.
              if (_tmpRelation == null) {
                _tmpFlashCardsCollection = new ArrayList();
              } else {
                _tmpFlashCardsCollection = _tmpRelation;
              }
              _result.add(new LessonItem(_item_1, _tmpFlashCardsCollection));
            }
            // Marked successful only after the whole result is built. If any step above throws,
            // endTransaction runs without this mark.
            _db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            query.release();
          }
        } finally {
          // The inner finally has already closed the cursor and released the query before this
          // outer finally ends the transaction, so the cursor never outlives it.
          _db.endTransaction();
        }
      }
    }
  }

  /**
   * Kind 0 and every kind other than 1 delegate to queryList, so both list shapes are built there.
   * Only kind 1 is handled inline.
   */
  @Override
  public final Object call() {
    switch (kind) {
      case 0: {
        return queryList();
      }
      case 1: {
        final RoomDatabase _db = dao.__db;
        // Kind 1 expects a query whose first column holds a number, such as a count.
        final Cursor _cursor = DBUtil.query(_db, query, false, null);
        try {
          final int _result;
          // An empty result gives 0 rather than null, so the caller always gets an Integer. A
          // first row with 7 in column 0 gives 7.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          query.release();
        }
      }
      default: {
        return queryList();
      }
    }
  }
}
