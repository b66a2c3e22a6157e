/*
 * Reads and writes the exercise, exercise-part, session and book tables through Room adapters and
 * hand-built queries. Each suspend-style method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute with the caller's Continuation. Writes sit between beginTransaction,
 * setTransactionSuccessful and endTransaction, so a thrown exception leaves nothing committed. The
 * two loaders fill lists already placed in a caller's ArrayMap, keyed by parent id or session id.
 * That is why getChildExercise and getSessionChildExercises seed a map with one empty list and
 * read it back afterwards. Session inserts are routed through DaoWriteCallable, which reaches back
 * into this object's sessionInsert adapter.
 */
package app.velroria.dao;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.database.dao.EntityUpdateAdapter;
import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.model.exercise.ChildExerciseModel;
import app.velroria.Velroria.model.exercise.ChildExercisePart;
import app.velroria.Velroria.model.book.BookModel;
import app.velroria.Velroria.model.session.SessionModel;
import relation.BookWithSessions;
import exercise.ChildExerciseData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The database, updateBookUnblock and updateSessionUnblock fields are assigned but not declared
 * here, so they come from dao.BookDao or its supertypes. The constructor must fill them before any
 * method runs.
 */
public final class ChildExerciseDao extends dao.BookDao implements dao.ChildExerciseDao {
    /**
     * Kind 0 adapter: an INSERT OR REPLACE into childExercise_table, used by insertChildExercises.
     */
    public final ExerciseInsertAdapter exerciseInsert;
    /**
     * Kind 1 adapter: an INSERT OR REPLACE into childExercisePart_table, used by insertParts.
     */
    public final ExerciseInsertAdapter partInsert;
    /**
     * Kind 2 falls to the adapter's default branch, an INSERT OR IGNORE into session_table. It is
     * public because DaoWriteCallable reads it for operation codes 5 and 6.
     */
    public final ExerciseInsertAdapter sessionInsert;
    /**
     * Built with this DAO and kind 5; updateSessions passes whole lists to its handleMultiple.
     */
    public final EntityUpdateAdapter clearAdapter;
    /**
     * Kind 0 statement: sets unblocked=1 and expireDate on every session whose book column
     * matches.
     */
    public final SessionUpdateStatement unblockSessionByBook;
    /**
     * Kind 1 statement: the same update, matched on a single session id.
     */
    public final SessionUpdateStatement unblockSessionById;

    public ChildExerciseDao(final AppDatabase database) {
        // Every query and transaction in this class goes through this inherited field, so it is
        // set before the adapters are built.
        this.database = database;
        this.exerciseInsert = new ExerciseInsertAdapter(database, 0);
        this.partInsert = new ExerciseInsertAdapter(database, 1);
        this.sessionInsert = new ExerciseInsertAdapter(database, 2);
        this.clearAdapter = new EntityUpdateAdapter(this, database, 5);
        this.unblockSessionByBook = new SessionUpdateStatement(database, 0);
        this.unblockSessionById = new SessionUpdateStatement(database, 1);
        // the names the splash's unlock writes use (dao.BookDao)
        this.updateBookUnblock = this.unblockSessionByBook;
        // Both inherited names now point at the same two statement objects as the fields above, so
        // no second statement object is made.
        this.updateSessionUnblock = this.unblockSessionById;
    }

    /**
     * Appends a ChildExercisePart to a key's list for each childExercisePart_table row whose
     * parent equals that key. Keys with no rows keep their lists as they were. Values must be
     * non-null ArrayLists keyed by String.
     */
    public final void loadChildExerciseParts(final ArrayMap map) {
        final Set keySet = (Set) map.keySet();
        // An empty map returns before any SQL runs, since an IN list with no placeholders would
        // not be valid.
        if (keySet.isEmpty()) {
            return;
        }
        // Larger key sets are processed in batches of 999.
        if (map.size() > 999) {
            // 999 is SQLite's long-standing default cap on bound parameters per statement.
            // Example: 2,500 keys run as batches of 999, 999 and 502. A batch holds the caller's
            // own list objects, so rows added during the recursive calls land in map's lists.
            ArrayMap batch = new ArrayMap(999);
            int n = 0;
            final int total = map.size();
            int i = 0;
            while (i < total) {
                batch.put((String) map.keyAt(i), (ArrayList) map.valueAt(i));
                ++i;
                // n counts the entries in the current batch; when it reaches 999 the batch is
                // loaded and replaced with an empty one.
                if (++n == 999) {
                    this.loadChildExerciseParts(batch);
                    batch = new ArrayMap(999);
                    n = 0;
                }
            }
            // Flushes the last partial batch; this is skipped when the total is an exact multiple
            // of 999.
            if (n > 0) {
                this.loadChildExerciseParts(batch);
            }
            // Returns here so the single-query path below never sees more than 999 keys.
            return;
        }
        final StringBuilder builder = new StringBuilder("SELECT `id`,`parent`,`order`,`type`,`imageUrl`,`partTime`,`en`,`fa`,`videoUrl`,`createdAt`,`updatedAt` FROM `childExercisePart_table` WHERE `parent` IN (");
        final int size = keySet.size();
        // Adds one comma-separated ? per key, so three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(builder, size);
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(builder.append(")").toString(), 0 + size);
        // SQLite parameters are 1-based. Keys bind in key-set iteration order, which does not
        // matter to IN.
        int index = 1;
        for (final String s : (Iterable<String>) keySet) {
            if (s == null) {
                // A null key binds NULL, which never equals any parent under SQL comparison, so it
                // fetches nothing.
                roomSQLiteQuery.bindNull(index);
            }
            else {
                roomSQLiteQuery.bindString(index, s);
            }
            ++index;
        }
        final Cursor query = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            // The parent column is found by name. If it is missing, the method returns with no
            // list changed, and finally still closes the cursor.
            final int columnIndex = CursorUtil.getColumnIndex(query, "parent");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // Rows whose parent is not in map are skipped, which lets one query serve every
                // list in the batch.
                final ArrayList list = (ArrayList) map.getOrDefault(query.getString(columnIndex), null);
                if (list == null) {
                    continue;
                }
                String string2;
                // Columns 0 to 10 are read by position and must follow the SELECT order: id,
                // parent, order, type, imageUrl, partTime, en, fa, videoUrl, createdAt, updatedAt.
                if (query.isNull(0)) {
                    string2 = null;
                }
                else {
                    string2 = query.getString(0);
                }
                String string3;
                if (query.isNull(1)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(1);
                }
                // order is the only column here read as a plain int, with no null check.
                final int int1 = query.getInt(2);
                String string4;
                if (query.isNull(3)) {
                    string4 = null;
                }
                else {
                    string4 = query.getString(3);
                }
                String string5;
                if (query.isNull(4)) {
                    string5 = null;
                }
                else {
                    string5 = query.getString(4);
                }
                Float value;
                if (query.isNull(5)) {
                    value = null;
                }
                else {
                    // partTime is kept as a boxed Float so that a NULL column stays null instead
                    // of becoming 0.
                    value = Float.valueOf(query.getFloat(5));
                }
                String string6;
                if (query.isNull(6)) {
                    string6 = null;
                }
                else {
                    string6 = query.getString(6);
                }
                String string7;
                if (query.isNull(7)) {
                    string7 = null;
                }
                else {
                    string7 = query.getString(7);
                }
                String string8;
                if (query.isNull(8)) {
                    string8 = null;
                }
                else {
                    string8 = query.getString(8);
                }
                String string9;
                if (query.isNull(9)) {
                    string9 = null;
                }
                else {
                    string9 = query.getString(9);
                }
                String string10;
                if (query.isNull(10)) {
                    string10 = null;
                }
                else {
                    string10 = query.getString(10);
                }
                // The constructor arguments follow the same column order as the SELECT.
                list.add(new ChildExercisePart(string2, string3, int1, string4, string5, value, string6, string7, string8, string9, string10));
            }
            return;
        } finally {
            // Closed in finally, so the cursor is freed on the early return and on exceptions
            // alike.
            query.close();
        }
    }

    /**
     * Uses the same batching and fill-in scheme as loadChildExerciseParts, but over
     * childExercise_table keyed by sessionId. It appends one ChildExerciseModel per row to its
     * session's list.
     */
    public final void loadChildExercises(final ArrayMap map) {
        final Set keySet = (Set) map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Larger key sets are processed in batches of 999.
        if (map.size() > 999) {
            ArrayMap batch = new ArrayMap(999);
            int n = 0;
            final int total = map.size();
            int i = 0;
            while (i < total) {
                batch.put((String) map.keyAt(i), (ArrayList) map.valueAt(i));
                ++i;
                if (++n == 999) {
                    this.loadChildExercises(batch);
                    batch = new ArrayMap(999);
                    n = 0;
                }
            }
            if (n > 0) {
                this.loadChildExercises(batch);
            }
            return;
        }
        // The positions 0 to 11 read below follow this column list; changing the list means
        // changing every getter index after the change.
        final StringBuilder builder = new StringBuilder("SELECT `exerciseId`,`parentExerciseId`,`sessionId`,`topPageType`,`textControllerType`,`voiceUrl`,`videoUrl`,`imageUrl`,`title`,`titleEn`,`order`,`seen` FROM `childExercise_table` WHERE `sessionId` IN (");
        final int size = keySet.size();
        StringUtil.appendPlaceholders(builder, size);
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(builder.append(")").toString(), 0 + size);
        int index = 1;
        for (final String s : (Iterable<String>) keySet) {
            if (s == null) {
                roomSQLiteQuery.bindNull(index);
            }
            else {
                roomSQLiteQuery.bindString(index, s);
            }
            ++index;
        }
        final Cursor query = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            // Matching is on sessionId, so a map keyed by session ids collects each session's
            // exercises.
            final int columnIndex = CursorUtil.getColumnIndex(query, "sessionId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                final ArrayList list = (ArrayList) map.getOrDefault(query.getString(columnIndex), null);
                if (list == null) {
                    continue;
                }
                // Built empty and filled through setters, unlike parts, which go through a
                // constructor.
                final ChildExerciseModel childExerciseModel = new ChildExerciseModel();
                String string2;
                if (query.isNull(0)) {
                    string2 = null;
                }
                else {
                    string2 = query.getString(0);
                }
                childExerciseModel.setExerciseId(string2);
                String string3;
                if (query.isNull(1)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(1);
                }
                childExerciseModel.setParentExerciseId(string3);
                String string4;
                if (query.isNull(2)) {
                    string4 = null;
                }
                else {
                    string4 = query.getString(2);
                }
                childExerciseModel.setSessionId(string4);
                String string5;
                if (query.isNull(3)) {
                    string5 = null;
                }
                else {
                    string5 = query.getString(3);
                }
                childExerciseModel.setTopPageType(string5);
                String string6;
                if (query.isNull(4)) {
                    string6 = null;
                }
                else {
                    string6 = query.getString(4);
                }
                childExerciseModel.setTextControllerType(string6);
                String string7;
                if (query.isNull(5)) {
                    string7 = null;
                }
                else {
                    string7 = query.getString(5);
                }
                childExerciseModel.setVoiceUrl(string7);
                String string8;
                if (query.isNull(6)) {
                    string8 = null;
                }
                else {
                    string8 = query.getString(6);
                }
                childExerciseModel.setVideoUrl(string8);
                String string9;
                if (query.isNull(7)) {
                    string9 = null;
                }
                else {
                    string9 = query.getString(7);
                }
                childExerciseModel.setImageUrl(string9);
                String string10;
                if (query.isNull(8)) {
                    string10 = null;
                }
                else {
                    string10 = query.getString(8);
                }
                childExerciseModel.setTitle(string10);
                String string11;
                if (query.isNull(9)) {
                    string11 = null;
                }
                else {
                    string11 = query.getString(9);
                }
                childExerciseModel.setTitleEn(string11);
                // order and seen are read without null checks. seen is stored as an integer, and
                // any nonzero value reads as true.
                childExerciseModel.setOrder(query.getInt(10));
                childExerciseModel.setSeen(query.getInt(11) != 0);
                list.add(childExerciseModel);
            }
            return;
        } finally {
            query.close();
        }
    }

    /**
     * Operation 5 in DaoWriteCallable.call(): inserts the whole list through sessionInsert in one
     * transaction and resolves to the row ids from insertAndReturnIdsList. The true flag also asks
     * CoroutinesRoom to run it as a transaction.
     */
    public final Object insertSessions(final List sessions, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 5, sessions), $completion);
    }

    /**
     * Operation 6 reaches DaoWriteCallable.execute() and inserts one session through
     * sessionInsert, resolving to Unit.
     */
    public final Object insertSession(final SessionModel session, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 6, session), $completion);
    }

    public final Object updateSessions(final List sessions, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If handleMultiple throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the batch back, so either every session in the list is handled or none is.
                database.beginTransaction();
                try {
                    clearAdapter.handleMultiple(sessions);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    public final Object insertChildExercises(final List exercises, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Under INSERT OR REPLACE, an exercise whose key clashes with a stored row
                    // replaces that row rather than failing the batch.
                    exerciseInsert.insert(exercises);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    public final Object insertParts(final List parts, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Parts replace clashing rows the same way, and any exception still rolls back
                    // the whole list.
                    partInsert.insert(parts);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    public final Object getChildExercise(final String sessionId, final String exerciseId, final Continuation $completion) {
        // Bound here, outside the callable, and released in the callable's finally after a single
        // run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM childExercise_table where sessionId = ? and exerciseId = ?", 2);
        _statement.bindString(1, sessionId);
        _statement.bindString(2, exerciseId);
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new Callable<ChildExerciseData>() {
            @Override
            public ChildExerciseData call() {
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    // No matching row yields null rather than an exception.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // Only the first row is read, even if several match.
                    final ChildExerciseModel _exercise = ContentDao.readChildExercise(_cursor);
                    // Seeding the map with an empty list under exerciseId makes
                    // loadChildExerciseParts gather every part whose parent equals this exercise
                    // id. The list stays empty, not null, when there are none.
                    final ArrayMap _parts = new ArrayMap();
                    _parts.put(exerciseId, new ArrayList());
                    loadChildExerciseParts(_parts);
                    return new ChildExerciseData(_exercise, (ArrayList) _parts.get(exerciseId));
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public final Object getSessionChildExercises(final String sessionId, final Continuation $completion) {
        // false means this read is not wrapped in a transaction, unlike getChildExercise.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List>() {
            @Override
            public List call() {
                // Seeded with one empty list, so a session with no exercises gives an empty list,
                // never null.
                final ArrayMap _exercises = new ArrayMap();
                _exercises.put(sessionId, new ArrayList());
                loadChildExercises(_exercises);
                return (List) _exercises.get(sessionId);
            }
        }, $completion);
    }

    // a book, or the book of a session, with all the book's sessions (BookSessionsLoader, SessionBookLoader)
    @Override
    public final Object getBookWithSessions(final String sessionId, final Continuation $completion) {
        // The numbered ?1 appears twice but counts as one parameter, so one bind feeds both tests.
        // Given a session id whose book is b7, the subquery selects b7; given b7 itself, the first
        // test matches. Only the first returned row is used.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from book_table where id = ?1 or id = (select book from session_table where id = ?1)", 1);
        _statement.bindString(1, sessionId);
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new Callable<BookWithSessions>() {
            @Override
            public BookWithSessions call() {
                // Both queries run in one explicit transaction, so the book and its sessions come
                // from the same database state.
                database.beginTransaction();
                try {
                    final BookModel _book;
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        if (!_cursor.moveToFirst()) {
                            // Returning here still runs every finally: the cursor closes, the
                            // statement is released and the transaction ends without being marked
                            // successful.
                            return null;
                        }
                        _book = new BookModel();
                        _book.setId(text(_cursor, "id"));
                        _book.setTitle(text(_cursor, "title"));
                        // imagePath is the only book text read without text(), so it can be null
                        // while the other text fields fall back to an empty string.
                        _book.setImagePath(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath")));
                        _book.setMediaType(text(_cursor, "mediaType"));
                        _book.setGrade(text(_cursor, "grade"));
                        _book.setOrder(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "order")));
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                    final ArrayList _sessions = new ArrayList();
                    // Sessions come back sorted ascending by their order column.
                    final RoomSQLiteQuery _sessionQuery = RoomSQLiteQuery.acquire("select * from session_table where book = ? order by `order` asc", 1);
                    // Keyed on the id of the book actually found, which differs from the argument
                    // when a session id was passed in.
                    _sessionQuery.bindString(1, _book.getId());
                    final Cursor _sessionCursor = DBUtil.query(database, _sessionQuery, false, null);
                    try {
                        while (_sessionCursor.moveToNext()) {
                            _sessions.add(readSession(_sessionCursor));
                        }
                    } finally {
                        _sessionCursor.close();
                        _sessionQuery.release();
                    }
                    // Marked successful only after both cursors have been closed and both
                    // statements released.
                    database.setTransactionSuccessful();
                    return new BookWithSessions(_book, _sessions);
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Maps the current session_table row by column name, so a missing column fails with
     * IllegalArgumentException from getColumnIndexOrThrow rather than reading the wrong position.
     * id, book, title and expireDate go through text() and are never null; the URL and mediaType
     * strings can be null.
     */
    private static SessionModel readSession(final Cursor cursor) {
        final SessionModel _item = new SessionModel();
        _item.setId(text(cursor, "id"));
        _item.setBook(text(cursor, "book"));
        _item.setVideoUrl(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl")));
        _item.setVoiceUrl(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "voiceUrl")));
        _item.setHintVideoUrl(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "hintVideoUrl")));
        _item.setHintAudioUrl(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "hintAudioUrl")));
        _item.setPriceToman(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "priceToman")));
        _item.setOrder(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")));
        _item.setMediaType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mediaType")));
        _item.setTitle(text(cursor, "title"));
        // The three flags and seen are stored as integers and read as true for any nonzero value.
        _item.setFreeBook(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isFreeBook")) != 0);
        _item.setUnblocked(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "unblocked")) != 0);
        _item.setFree(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isFree")) != 0);
        _item.setExpireDate(text(cursor, "expireDate"));
        _item.setSeen(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "seen")) != 0);
        return _item;
    }

    // a text column that the model holds as non-null
    private static String text(final Cursor cursor, final String column) {
        // A missing column makes getColumnIndexOrThrow throw. A NULL value, such as an unset
        // grade, comes back as an empty string.
        final String _value = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, column));
        return _value == null ? "" : _value;
    }

    /**
     * Unlike the adapter-based inserts, this compiles its own INSERT OR REPLACE statement on each
     * call and rebinds it for every book in one transaction.
     */
    @Override
    public final Object insertBooks(final List books, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), () -> {
            // Compiled before the transaction starts and closed in finally after it ends, so it is
            // freed even when an insert throws.
            final androidx.sqlite.db.SupportSQLiteStatement _stmt = database.compileStatement(
                    "INSERT OR REPLACE INTO `book_table` (`id`,`title`,`imagePath`,`mediaType`,`grade`,`order`) VALUES (?,?,?,?,?,?)");
            database.beginTransaction();
            try {
                // Each element is cast to BookModel. Any other type throws ClassCastException, and
                // the whole list rolls back.
                for (final Object item : books) {
                    final app.velroria.Velroria.model.book.BookModel book = (app.velroria.Velroria.model.book.BookModel) item;
                    final String[] texts = {book.getId(), book.getTitle(), book.getImagePath(), book.getMediaType(), book.getGrade()};
                    // The five text values fill positions 1 to 5 in the INSERT's column order; i +
                    // 1 turns the 0-based array index into SQLite's 1-based position.
                    for (int i = 0; i < texts.length; i++) {
                        if (texts[i] == null) {
                            _stmt.bindNull(i + 1);
                        } else {
                            _stmt.bindString(i + 1, texts[i]);
                        }
                    }
                    // order goes last, at position 6, as a long.
                    _stmt.bindLong(6, book.getOrder());
                    // All six positions are rebound before each executeInsert, so no value carries
                    // over from the previous book.
                    _stmt.executeInsert();
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                _stmt.close();
            }
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public final Object getBooks(final Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `book_table` order by `order` asc", 0);
        // false: a single read that is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), () -> {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                // Sized from getCount, so the list does not have to grow while rows are added.
                final ArrayList _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // Null handling matches getBookWithSessions: id, title, mediaType and grade
                    // become empty strings, while imagePath can stay null. The last constructor
                    // argument is always null here.
                    _result.add(new app.velroria.Velroria.model.book.BookModel(
                            text(_cursor, "id"), text(_cursor, "title"), _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath")),
                            text(_cursor, "mediaType"), text(_cursor, "grade"), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "order")), null));
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }, $completion);
    }
}
