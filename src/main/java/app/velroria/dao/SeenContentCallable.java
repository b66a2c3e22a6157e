/*
 * Runs one prepared seen_content query when Room calls it and turns each row into a SeenContent
 * built from the id and type columns. The SeenContentDao that builds it supplies the database and
 * the already-bound SQL. kind picks the result's shape: 0 returns the first row or null, while
 * every other value goes through querySeenContents and returns a list. Every path releases the
 * RoomSQLiteQuery in finally, so one instance serves a single call.
 */
package app.velroria.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.velroria.Velroria.data.entity.SeenContent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SeenContentCallable implements Callable {
    // 0 reads a single row, any other value reads every row
    public final int kind;
    /**
     * The DAO is read here only for its database field.
     */
    public final SeenContentDao seenContentDao;
    /**
     * Bound by the caller and released here after the query, so the caller must neither reuse nor
     * release it again.
     */
    public final RoomSQLiteQuery statement;

    public SeenContentCallable(SeenContentDao seenContentDao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.seenContentDao = seenContentDao;
        this.statement = statement;
    }

    /**
     * All four branches run the same code: query, resolve id and type by name, and add one
     * SeenContent per row, passing null cells as null. kind only chooses among identical branches,
     * so any kind, 0 included, yields a list of every row the statement returns, and an empty
     * result gives an empty list.
     */
    public final ArrayList querySeenContents() {
        switch (this.kind) {
            case 1:
                Cursor cursor = DBUtil.query(this.seenContentDao.database, this.statement, false, null);
                try {
                    int columnIndexOfCachedValue = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOfCachedValue2 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    // Sized to the cursor's row count.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(columnIndexOfCachedValue) ? null : cursor.getString(columnIndexOfCachedValue);
                        String string2 = cursor.isNull(columnIndexOfCachedValue2) ? null : cursor.getString(columnIndexOfCachedValue2);
                        arrayList.add(new SeenContent(string, string2));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            case 2:
                Cursor cursor2 = DBUtil.query(this.seenContentDao.database, this.statement, false, null);
                try {
                    int columnIndexOfCachedValue3 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int columnIndexOfCachedValue4 = CursorUtil.getColumnIndexOrThrow(cursor2, "type");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String string3 = cursor2.isNull(columnIndexOfCachedValue3) ? null : cursor2.getString(columnIndexOfCachedValue3);
                        String string4 = cursor2.isNull(columnIndexOfCachedValue4) ? null : cursor2.getString(columnIndexOfCachedValue4);
                        arrayList2.add(new SeenContent(string3, string4));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                    this.statement.release();
                }
            case 3:
                Cursor cursor3 = DBUtil.query(this.seenContentDao.database, this.statement, false, null);
                try {
                    int columnIndexOfCachedValue5 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int columnIndexOfCachedValue6 = CursorUtil.getColumnIndexOrThrow(cursor3, "type");
                    ArrayList arrayList3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        String string5 = cursor3.isNull(columnIndexOfCachedValue5) ? null : cursor3.getString(columnIndexOfCachedValue5);
                        String string6 = cursor3.isNull(columnIndexOfCachedValue6) ? null : cursor3.getString(columnIndexOfCachedValue6);
                        arrayList3.add(new SeenContent(string5, string6));
                    }
                    return arrayList3;
                } finally {
                    cursor3.close();
                    this.statement.release();
                }
            default:
                Cursor cursor4 = DBUtil.query(this.seenContentDao.database, this.statement, false, null);
                try {
                    int columnIndexOfCachedValue7 = CursorUtil.getColumnIndexOrThrow(cursor4, "id");
                    int columnIndexOfCachedValue8 = CursorUtil.getColumnIndexOrThrow(cursor4, "type");
                    ArrayList arrayList4 = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        String string7 = cursor4.isNull(columnIndexOfCachedValue7) ? null : cursor4.getString(columnIndexOfCachedValue7);
                        String string8 = cursor4.isNull(columnIndexOfCachedValue8) ? null : cursor4.getString(columnIndexOfCachedValue8);
                        arrayList4.add(new SeenContent(string7, string8));
                    }
                    return arrayList4;
                } finally {
                    cursor4.close();
                    this.statement.release();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 returns one SeenContent or null, and every other kind returns an ArrayList, so
        // callers must cast according to the kind they built.
        switch (this.kind) {
            case 0:
                Cursor cursor = DBUtil.query(this.seenContentDao.database, this.statement, false, null);
                try {
                    int columnIndexOfCachedValue = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOfCachedValue2 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    SeenContent seenContent = null;
                    // Only the first row is read; any further rows are ignored, and no row at all
                    // yields null.
                    if (cursor.moveToFirst()) {
                        String string = cursor.isNull(columnIndexOfCachedValue) ? null : cursor.getString(columnIndexOfCachedValue);
                        String string2 = cursor.isNull(columnIndexOfCachedValue2) ? null : cursor.getString(columnIndexOfCachedValue2);
                        seenContent = new SeenContent(string, string2);
                    }
                    return seenContent;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            case 1:
                return querySeenContents();
            case 2:
                return querySeenContents();
            case 3:
                return querySeenContents();
            default:
                return querySeenContents();
        }
    }
}
