/*
 * Binds SQL arguments either straight onto an Android SQLiteProgram or into a list of values,
 * depending on mode. Each bind method switches on mode: 0 stores the value through setAt, and any
 * other value calls the matching SQLiteProgram method. The shown constructor sets mode 1 with a
 * non-null program as delegate. Indices are 1-based, as in SQLite.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import runtime.Intrinsics;

import sqlitedb.BindableProgram;

import java.util.List;

public class ProgramBinder implements BindableProgram {


    /**
     * 0 means delegate is a List of bound values; every other value means it is a SQLiteProgram.
     */
    public final int mode;

    public final Object delegate;

    // Mode 1: SQLiteProgram constructor
    public ProgramBinder(final SQLiteProgram delegate) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void bindDouble2(final int index, final double value) {
        switch (mode) {
            case 0:
                setAt(index, value);
                break;
            default:
                ((SQLiteProgram) delegate).bindDouble(index, value);
                break;
        }
    }

    /**
     * Takes the value before the index, unlike the other bind methods, so callers must pass them
     * in that order.
     */
    @Override
    public final void bindLong2(final long value, final int index) {
        switch (mode) {
            case 0:
                setAt(index, value);
                break;
            default:
                ((SQLiteProgram) delegate).bindLong(index, value);
                break;
        }
    }

    @Override
    public final void bindBlob2(final int index, final byte[] value) {
        switch (mode) {
            case 0:
                setAt(index, value);
                break;
            default:
                ((SQLiteProgram) delegate).bindBlob(index, value);
                break;
        }
    }

    // Mode 0 keeps the bound values in a list, growing it with nulls up to the 1-based index.
    public final void setAt(final int index, final Object value) {
        // Example: index 3 on an empty list gives position 2, and the loop adds nulls for i = 0,
        // 1, 2, leaving size 3. Then set puts the value at 2. If position is already below the
        // size, only set runs and replaces the old value. An index below 1 gives a negative
        // position, which set rejects with IndexOutOfBoundsException.
        int position = index - 1;
        if (position >= ((List<Object>) delegate).size()) {
            final int size = ((List<Object>) delegate).size();
            if (size <= position) {
                for (int i = size; ; i++) {
                    ((List<Object>) delegate).add(null);
                    if (i == position) {
                        break;
                    }
                }
            }
        }
        ((List<Object>) delegate).set(position, value);
    }

    @Override
    public final void close() {
        // In list mode there is nothing to release; otherwise closing is passed to the program.
        switch (mode) {
            case 0:
                break;
            default:
                ((SQLiteProgram) delegate).close();
                break;
        }
    }

    @Override
    public final void bindString2(final int index, final String value) {
        switch (mode) {
            case 0:
                // Null strings are rejected in both modes; bindNull2 is the way to bind null.
                Intrinsics.checkNotNullParameter(value, "value");
                setAt(index, value);
                break;
            default:
                Intrinsics.checkNotNullParameter(value, "value");
                ((SQLiteProgram) delegate).bindString(index, value);
                break;
        }
    }

    @Override
    public final void bindNull2(final int index) {
        switch (mode) {
            case 0:
                setAt(index, null);
                break;
            default:
                ((SQLiteProgram) delegate).bindNull(index);
                break;
        }
    }
}
