/*
 * Sets unblocked to 1 and writes a new expireDate, taken from parameter 1, on session_table rows.
 * Kind 0 matches the book column and any other kind matches id, both through parameter 2.
 */
package app.velroria.dao;

import androidx.room.SharedSQLiteStatement;

import app.velroria.Velroria.data.AppDatabase;

public final class SessionUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public SessionUpdateStatement(final AppDatabase appDatabase, final int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            // Listed first, but it matches only kinds other than 0.
            default: {
                return "update session_table set unblocked=1 , expireDate=? where id=?";
            }
            case 0: {
                return "update session_table set unblocked=1 , expireDate=? where book=?";
            }
        }
    }
}
