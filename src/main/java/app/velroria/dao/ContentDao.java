package app.velroria.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.EntityInsertAdapter;
import app.velroria.Velroria.model.CardModel;
import app.velroria.Velroria.model.FlashCard;
import app.velroria.Velroria.model.exercise.ChildExerciseModel;
import app.velroria.Velroria.model.exercise.ChildExercisePart;
import app.velroria.Velroria.model.exercise.ParentExercisesModel;
import app.velroria.Velroria.model.lesson.LessonModel;
import exercise.ChildExerciseData;
import relation.FlashCardItem;
import relation.LessonWithFlashCards;
import relation.ParentExerciseWithChildren;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// The Room implementation of dao.ContentDao: lessons, flash cards, cards and parent exercises.
public final class ContentDao implements dao.ContentDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter lessonInsertAdapter;
    public final EntityInsertAdapter flashCardInsertAdapter;
    public final EntityInsertAdapter cardInsertAdapter;
    public final EntityInsertAdapter parentExerciseInsertAdapter;
    public final EntityDeletionOrUpdateAdapter lessonUpdateAdapter;
    public final SharedSQLiteStatement markLessonSeenStatement;
    public final SharedSQLiteStatement updateMarkedStatement;
    public final SharedSQLiteStatement updateSeenStatement;
    public final SharedSQLiteStatement updatePopUpOrderStatement;
    public final SharedSQLiteStatement markChildExerciseSeenStatement;

    public ContentDao(final RoomDatabase database) {
        this.database = database;
        // The numbers pick each EntityInsertAdapter's kind.
        this.lessonInsertAdapter = new EntityInsertAdapter(this, database, 12);
        this.flashCardInsertAdapter = new EntityInsertAdapter(this, database, 13);
        this.cardInsertAdapter = new EntityInsertAdapter(this, database, 14);
        this.parentExerciseInsertAdapter = new EntityInsertAdapter(this, database, 15);
        // UPDATE OR ABORT: a constraint conflict stops the statement and throws, so updateLessons'
        // transaction ends without success and rolls back.
        this.lessonUpdateAdapter = new EntityDeletionOrUpdateAdapter<LessonModel>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `lesson_table` SET `id` = ?,`courseId` = ?,`title` = ?,`titleEn` = ?,`description` = ?,`videoUrl` = ?,`order` = ?,`priceToman` = ?,`flashCardsCount` = ?,`unblocked` = ?,`unBlockedVideo` = ?,`seen` = ?,`haveFlashCard` = ?,`haveExtraExercise` = ?,`canAddToPopUp` = ?,`expireDate` = ?,`isFree` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LessonModel entity) {
                // The insert binding fills placeholders 1 to 17, so it must bind the columns in
                // the same order as this SET list. Placeholder 18 is the WHERE id.
                lessonInsertAdapter.bind(statement, entity);
                bindText(statement, 18, entity.getId());
            }
        };
        // Each shared statement is compiled once and reused; execute acquires it and releases it.
        this.markLessonSeenStatement = statement(database, "update lesson_table set seen=1 where id=?");
        this.updateMarkedStatement = statement(database, "update flashCard_table set marked=? where id=?");
        this.updateSeenStatement = statement(database, "update flashCard_table set seen=? where id=?");
        this.updatePopUpOrderStatement = statement(database, "update flashCard_table set popUpOrder=? where id=?");
        this.markChildExerciseSeenStatement = statement(database, "update childExercise_table set seen=1 where exerciseId=?");
    }

    private static SharedSQLiteStatement statement(final RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * A null value binds as SQL NULL, because bindString does not accept null.
     */
    private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // runs a shared update statement with its arguments (String, Integer or Boolean) in a transaction
    private Object execute(final SharedSQLiteStatement shared, final Continuation $completion, final Object... args) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = shared.acquire();
                // Bind indexes start at 1. Booleans bind as 1 or 0 and Integers as longs. Anything
                // else must be a String or null, or the cast throws ClassCastException.
                for (int i = 0; i < args.length; i++) {
                    final Object arg = args[i];
                    if (arg instanceof Boolean) {
                        _stmt.bindLong(i + 1, ((Boolean) arg) ? 1L : 0L);
                    } else if (arg instanceof Integer) {
                        _stmt.bindLong(i + 1, (Integer) arg);
                    } else {
                        bindText(_stmt, i + 1, (String) arg);
                    }
                }
                // A failed update ends the transaction without success, so nothing is kept.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released even on failure, so the shared statement can be acquired again.
                    shared.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * All items go in one transaction, so a failure inserts none of them. With returnIds the row
     * ids come back as a list; otherwise the result is Unit.
     */
    private Object insert(final EntityInsertAdapter adapter, final List items, final boolean returnIds, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Object>() {
            @Override
            public Object call() {
                database.beginTransaction();
                try {
                    Object _result = Unit.INSTANCE;
                    if (returnIds) {
                        _result = adapter.insertAndReturnIdsList(items);
                    } else {
                        adapter.insert(items);
                    }
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Placeholders are filled in argument order: Integer as long, null as NULL, anything else as a
     * String (or the cast throws).
     */
    private static RoomSQLiteQuery query(final String sql, final Object... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Integer) {
                _statement.bindLong(i + 1, (Integer) args[i]);
            } else if (args[i] == null) {
                _statement.bindNull(i + 1);
            } else {
                _statement.bindString(i + 1, (String) args[i]);
            }
        }
        return _statement;
    }

    // the rows of a query, each read by reader; a single row (or null) when single is set
    private Object select(final RoomSQLiteQuery _statement, final boolean single, final RowReader reader, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Object>() {
            @Override
            public Object call() {
                return readRows(_statement, single, reader);
            }
        }, $completion);
    }

    /**
     * Runs on the thread that calls it, and always closes the cursor and releases the query. With
     * single set, every row is still read but only the first is returned; no rows gives null.
     */
    private Object readRows(final RoomSQLiteQuery _statement, final boolean single, final RowReader reader) {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(reader.read(_cursor));
            }
            if (single) {
                return _result.isEmpty() ? null : _result.get(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Turns the cursor's current row into one model and must not move the cursor.
     */
    interface RowReader {
        Object read(Cursor cursor);
    }

    private static String text(final Cursor cursor, final String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static int integer(final Cursor cursor, final String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    /**
     * Column names must match lesson_table, or getColumnIndexOrThrow throws. Integer flags read as
     * true for any nonzero value.
     */
    public static LessonModel readLesson(final Cursor cursor) {
        final LessonModel _item = new LessonModel();
        _item.setId(text(cursor, "id"));
        _item.setCourseId(text(cursor, "courseId"));
        _item.setTitle(text(cursor, "title"));
        _item.setTitleEn(text(cursor, "titleEn"));
        _item.setDescription(text(cursor, "description"));
        _item.setVideoUrl(text(cursor, "videoUrl"));
        _item.setOrder(integer(cursor, "order"));
        _item.setPriceToman(integer(cursor, "priceToman"));
        _item.setFlashCardsCount(integer(cursor, "flashCardsCount"));
        _item.setUnblocked(integer(cursor, "unblocked") != 0);
        _item.setUnBlockedVideo(integer(cursor, "unBlockedVideo") != 0);
        _item.setSeen(integer(cursor, "seen") != 0);
        _item.setHaveFlashCard(integer(cursor, "haveFlashCard") != 0);
        _item.setHaveExtraExercise(integer(cursor, "haveExtraExercise") != 0);
        _item.setCanAddToPopUp(integer(cursor, "canAddToPopUp") != 0);
        _item.setExpireDate(text(cursor, "expireDate"));
        _item.setFree(integer(cursor, "isFree") != 0);
        return _item;
    }

    public static FlashCard readFlashCard(final Cursor cursor) {
        final FlashCard _item = new FlashCard();
        _item.setId(text(cursor, "id"));
        _item.setLessonId(text(cursor, "lessonId"));
        _item.setOrder(integer(cursor, "order"));
        _item.setFree(integer(cursor, "isFree") != 0);
        _item.setMarked(integer(cursor, "marked") != 0);
        // Unlike the other seen columns, this one is kept as a number, not turned into a flag.
        _item.setSeen(integer(cursor, "seen"));
        _item.setPopUpOrder(integer(cursor, "popUpOrder"));
        _item.setPopUpSeen(integer(cursor, "popUpSeen") != 0);
        return _item;
    }

    public static CardModel readCard(final Cursor cursor) {
        return new CardModel(text(cursor, "id"), text(cursor, "flashCardId"), text(cursor, "videoUrl"), text(cursor, "imageUrl"),
                text(cursor, "pdfUrl"), integer(cursor, "isFree") != 0, text(cursor, "pronunciationVoiceUrl"),
                text(cursor, "exampleVoiceUrl"), integer(cursor, "order"), text(cursor, "frontTextFa"), text(cursor, "backTextFa"),
                text(cursor, "backTextEn"), text(cursor, "backUnderTextFa"), text(cursor, "frontTopTitle"),
                text(cursor, "backTopTitle"), text(cursor, "backLessonTitle"));
    }

    public static ParentExercisesModel readParentExercise(final Cursor cursor) {
        final ParentExercisesModel _item = new ParentExercisesModel();
        _item.setParentExerciseId(text(cursor, "parentExerciseId"));
        _item.setLessonId(text(cursor, "lessonId"));
        _item.setTitle(text(cursor, "title"));
        _item.setTitleEn(text(cursor, "titleEn"));
        _item.setOrder(integer(cursor, "order"));
        return _item;
    }

    public static ChildExerciseModel readChildExercise(final Cursor cursor) {
        final ChildExerciseModel _item = new ChildExerciseModel();
        _item.setExerciseId(text(cursor, "exerciseId"));
        _item.setParentExerciseId(text(cursor, "parentExerciseId"));
        _item.setSessionId(text(cursor, "sessionId"));
        _item.setTopPageType(text(cursor, "topPageType"));
        _item.setTextControllerType(text(cursor, "textControllerType"));
        _item.setVoiceUrl(text(cursor, "voiceUrl"));
        _item.setVideoUrl(text(cursor, "videoUrl"));
        _item.setImageUrl(text(cursor, "imageUrl"));
        _item.setTitle(text(cursor, "title"));
        _item.setTitleEn(text(cursor, "titleEn"));
        _item.setOrder(integer(cursor, "order"));
        _item.setSeen(integer(cursor, "seen") != 0);
        return _item;
    }

    public static ChildExercisePart readPart(final Cursor cursor) {
        // partTime is left null for a NULL column instead of being read as 0.
        final int partTime = CursorUtil.getColumnIndexOrThrow(cursor, "partTime");
        return new ChildExercisePart(text(cursor, "id"), text(cursor, "parent"), integer(cursor, "order"), text(cursor, "type"),
                text(cursor, "imageUrl"), cursor.isNull(partTime) ? null : cursor.getFloat(partTime), text(cursor, "en"),
                text(cursor, "fa"), text(cursor, "videoUrl"), text(cursor, "createdAt"), text(cursor, "updatedAt"));
    }

    // fills each list of the map with the rows of table whose key column is the list's key
    private void fetchRelation(final ArrayMap _map, final String table, final String keyColumn, final RowReader reader) {
        // An empty key set runs no query and leaves the lists as they are.
        final Set _keySet = _map.keySet();
        if (_keySet.isEmpty()) {
            return;
        }
        // Above Room's bind limit (MAX_BIND_PARAMETER_CNT, 999) the map is split into batches, and
        // this method runs again on each batch.
        if (_keySet.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchArrayMap(_map, true, batch -> {
                fetchRelation((ArrayMap) batch, table, keyColumn, reader);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // table and keyColumn are pasted into the SQL, so they must be fixed names from this
        // class; only the keys are bound.
        _stringBuilder.append("SELECT * FROM `" + table + "` WHERE `" + keyColumn + "` IN (");
        StringUtil.appendPlaceholders(_stringBuilder, _keySet.size());
        // Each list is filled in `order` ascending.
        _stringBuilder.append(") ORDER BY `order` ASC");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _keySet.size());
        int _argIndex = 1;
        for (final Object _item : _keySet) {
            // The keys must be Strings, since they are bound as text.
            _stmt.bindString(_argIndex++, (String) _item);
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, keyColumn);
            while (_cursor.moveToNext()) {
                // A row whose key has no list in the map is skipped.
                final ArrayList _tmpRelation = (ArrayList) _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    _tmpRelation.add(reader.read(_cursor));
                }
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // lesson id -> its flash cards, each with its cards (LessonLoader kind 0)
    public final void fetchFlashCardsForLessons(final ArrayMap _map) {
        // A separate map of raw flash cards keyed like _map, because _map's lists receive
        // FlashCardItem wrappers instead.
        final ArrayMap _flashCards = new ArrayMap();
        for (int i = 0; i < _map.size(); i++) {
            _flashCards.put(_map.keyAt(i), new ArrayList());
        }
        fetchRelation(_flashCards, "flashCard_table", "lessonId", ContentDao::readFlashCard);
        // Second level: one list per flash card found above. This costs two queries in all,
        // however many lessons there are (more when batched).
        final ArrayMap _cards = new ArrayMap();
        for (int i = 0; i < _flashCards.size(); i++) {
            for (final Object _card : (ArrayList) _flashCards.valueAt(i)) {
                _cards.put(((FlashCard) _card).getId(), new ArrayList());
            }
        }
        fetchRelationsForFlashCards(_cards);
        // _map's values must be non-null ArrayLists, as readLessonsWithFlashCards sets them up.
        for (int i = 0; i < _flashCards.size(); i++) {
            final ArrayList _items = (ArrayList) _map.get(_flashCards.keyAt(i));
            for (final Object _card : (ArrayList) _flashCards.valueAt(i)) {
                _items.add(new FlashCardItem((FlashCard) _card, (ArrayList) _cards.get(((FlashCard) _card).getId())));
            }
        }
    }

    // flash card id -> its cards
    public final void fetchRelationsForFlashCards(final ArrayMap _map) {
        fetchRelation(_map, "card_table", "flashCardId", ContentDao::readCard);
    }

    @Override
    public final Object insertLessons(final List lessons, final Continuation $completion) {
        // Lessons and flash cards return their row ids; cards return nothing.
        return insert(lessonInsertAdapter, lessons, true, $completion);
    }

    @Override
    public final Object insertFlashCards(final List flashCards, final Continuation $completion) {
        return insert(flashCardInsertAdapter, flashCards, true, $completion);
    }

    @Override
    public final Object insertCards(final List cards, final Continuation $completion) {
        return insert(cardInsertAdapter, cards, false, $completion);
    }

    @Override
    public final Object insertParentExercise(final ParentExercisesModel parentExercise, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 2, parentExercise), $completion);
    }

    @Override
    public final Object updateLessons(final List lessons, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // null entries are skipped. The result is the number of rows updated, which is 0
                // for an empty list.
                final ArrayList _lessons = new ArrayList();
                for (final Object _lesson : lessons) {
                    if (_lesson != null) {
                        _lessons.add(_lesson);
                    }
                }
                database.beginTransaction();
                try {
                    final int _total = lessonUpdateAdapter.handleMultiple(_lessons);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object getLessonsByCourse(final String courseId, final Continuation $completion) {
        return select(query("select * from lesson_table where courseId = ? order by `order` asc", courseId), false, ContentDao::readLesson, $completion);
    }

    @Override
    public final Object loadLessons(final String courseId, final Continuation $completion) {
        return select(query("select * from lesson_table where courseId = ? and canAddToPopUp = 1 order by `order` asc", courseId), false, ContentDao::readLesson, $completion);
    }

    @Override
    public final Object getUnblockedLessons(final String courseId, final Continuation $completion) {
        return select(query("select * from lesson_table where courseId = ? and unblocked = 1 order by `order` asc", courseId), false, ContentDao::readLesson, $completion);
    }

    @Override
    public final List getLessonByUnblocked() {
        // A blocking read. The assert throws when it is called from inside a suspending
        // transaction's context.
        this.database.assertNotSuspendingTransaction();
        return (List) readRows(query("select * from lesson_table where unblocked = 1"), false, ContentDao::readLesson);
    }

    @Override
    public final Object getLessonById(final String id, final Continuation $completion) {
        return select(query("select * from lesson_table where id = ?", id), true, ContentDao::readLesson, $completion);
    }

    @Override
    public final Object deleteFlashCardsByLesson(final String lessonId, final Continuation $completion) {
        return execute(markLessonSeenStatement, $completion, lessonId);
    }

    @Override
    public final Object getFlashCardsByLesson(final String lessonId, final Continuation $completion) {
        return select(query("select * from flashCard_table where lessonId = ? order by `order` asc", lessonId), false, ContentDao::readFlashCard, $completion);
    }

    @Override
    public final Object findFlashCard(final String id, final Continuation $completion) {
        return select(query("select * from flashCard_table where id = ?", id), true, ContentDao::readFlashCard, $completion);
    }

    // the lessons with these ids, each with its flash cards and their cards
    @Override
    public final Object getLessonsWithFlashCards(final List ids, final Continuation $completion) {
        // One placeholder per id. An empty list gives "in ()", which SQLite accepts, and it
        // returns no lessons.
        final StringBuilder _sql = StringUtil.newStringBuilder();
        _sql.append("select * from lesson_table where id in (");
        StringUtil.appendPlaceholders(_sql, ids.size());
        _sql.append(")");
        final RoomSQLiteQuery _statement = query(_sql.toString(), ids.toArray());
        // true: the lessons and both relation queries are read in one transaction, so they see the
        // same data.
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new Callable<Object>() {
            @Override
            public Object call() {
                return readLessonsWithFlashCards(_statement);
            }
        }, $completion);
    }

    @Override
    public final Object getLessonWithCards(final String id, final Continuation $completion) {
        final RoomSQLiteQuery _statement = query("select * from lesson_table where id = ?", id);
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new Callable<Object>() {
            @Override
            public Object call() {
                final List _lessons = readLessonsWithFlashCards(_statement);
                // No lesson with this id gives null.
                return _lessons.isEmpty() ? null : _lessons.get(0);
            }
        }, $completion);
    }

    // a flash card of the pop-up queue (popUpOrder -1 is out of it), chosen at random, with its cards
    @Override
    public final Object getRandomFlashCard(final Continuation $completion) {
        // random() shuffles every queued row on each call. With none queued the result is null.
        return selectFlashCardItem(query("select * from flashCard_table where popUpOrder >= 0 order by random() limit 1"), $completion);
    }

    // the flash card at this place of the pop-up queue, with its cards
    @Override
    public final Object getFlashCardsByPopUpOrder(final int order, final Continuation $completion) {
        return selectFlashCardItem(query("select * from flashCard_table where popUpOrder = ?", order), $completion);
    }

    private List readLessonsWithFlashCards(final RoomSQLiteQuery _statement) {
        // Nested inside CoroutinesRoom's transaction when called from there; it commits only after
        // every level has been read.
        database.beginTransaction();
        try {
            final List _lessons = (List) readRows(_statement, false, ContentDao::readLesson);
            final ArrayMap _flashCards = new ArrayMap();
            for (final Object _lesson : _lessons) {
                _flashCards.put(((LessonModel) _lesson).getId(), new ArrayList());
            }
            fetchFlashCardsForLessons(_flashCards);
            final ArrayList _result = new ArrayList(_lessons.size());
            for (final Object _lesson : _lessons) {
                _result.add(new LessonWithFlashCards((LessonModel) _lesson, (ArrayList) _flashCards.get(((LessonModel) _lesson).getId())));
            }
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * false: no transaction, so the flash card and its cards are two separate reads.
     */
    private Object selectFlashCardItem(final RoomSQLiteQuery _statement, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Object>() {
            @Override
            public Object call() {
                // A missing flash card gives null and skips the card query.
                final FlashCard _card = (FlashCard) readRows(_statement, true, ContentDao::readFlashCard);
                if (_card == null) {
                    return null;
                }
                final ArrayMap _cards = new ArrayMap();
                _cards.put(_card.getId(), new ArrayList());
                fetchRelationsForFlashCards(_cards);
                return new FlashCardItem(_card, (ArrayList) _cards.get(_card.getId()));
            }
        }, $completion);
    }

    @Override
    public final Object updateMarked(final String id, final boolean value, final Continuation $completion) {
        // Arguments follow the statement's placeholders (value, then id); the Boolean binds as 1
        // or 0.
        return execute(updateMarkedStatement, $completion, value, id);
    }

    @Override
    public final Object updateFlashCardSeen(final int seen, final String id, final Continuation $completion) {
        return execute(updateSeenStatement, $completion, seen, id);
    }

    @Override
    public final Object updateFlashCardPopUpOrder(final String id, final int order, final Continuation $completion) {
        // An order of -1 takes the flash card out of the pop-up queue, because getRandomFlashCard
        // reads only popUpOrder >= 0.
        return execute(updatePopUpOrderStatement, $completion, order, id);
    }

    @Override
    public final Object getParentExercisesWithChildren(final String lessonId, final Continuation $completion) {
        // true: the parents and their children are read in one transaction.
        final RoomSQLiteQuery _statement = query("select * from parentExercise_table where lessonId = ? order by `order` asc", lessonId);
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new Callable<List>() {
            @Override
            public List call() {
                final List _parents = (List) readRows(_statement, false, ContentDao::readParentExercise);
                final ArrayMap _children = new ArrayMap();
                for (final Object _parent : _parents) {
                    _children.put(((ParentExercisesModel) _parent).getParentExerciseId(), new ArrayList());
                }
                // Each parent's children arrive in `order` ascending. A parent with none keeps an
                // empty list.
                fetchRelation(_children, "childExercise_table", "parentExerciseId", ContentDao::readChildExercise);
                final ArrayList _result = new ArrayList(_parents.size());
                for (final Object _parent : _parents) {
                    _result.add(new ParentExerciseWithChildren((ParentExercisesModel) _parent,
                            (ArrayList) _children.get(((ParentExercisesModel) _parent).getParentExerciseId())));
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public final Object getChildExercises(final String lessonId, final Continuation $completion) {
        return select(query("select * from childExercise_table where parentExerciseId = ? order by `order` asc", lessonId), false, ContentDao::readChildExercise, $completion);
    }

    @Override
    public final Object getChildExerciseNew(final String parentExerciseId, final String exerciseId, final Continuation $completion) {
        final RoomSQLiteQuery _statement = query("select * from childExercise_table where parentExerciseId = ? and exerciseId = ?", parentExerciseId, exerciseId);
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new Callable<ChildExerciseData>() {
            @Override
            public ChildExerciseData call() {
                final ChildExerciseModel _exercise = (ChildExerciseModel) readRows(_statement, true, ContentDao::readChildExercise);
                if (_exercise == null) {
                    return null;
                }
                final ArrayMap _parts = new ArrayMap();
                // The parts are keyed by exerciseId and matched against the part table's parent
                // column.
                _parts.put(exerciseId, new ArrayList());
                fetchRelation(_parts, "childExercisePart_table", "parent", ContentDao::readPart);
                // An exercise with no parts comes back with an empty list, not null.
                return new ChildExerciseData(_exercise, (ArrayList) _parts.get(exerciseId));
            }
        }, $completion);
    }

    @Override
    public final Object deleteFlashCard(final String exerciseId, final Continuation $completion) {
        return execute(markChildExerciseSeenStatement, $completion, exerciseId);
    }
}
