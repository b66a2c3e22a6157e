/*
 * Chooses a one-parameter SQL write by kind: 0 and 3 delete rows by id or work spec id, 1 and 2
 * set seen=1 on one row, and any other kind deletes support rows by category.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class CleanupStatement extends SharedSQLiteStatement {
    public final int kind;
    public final Object payload;

    public CleanupStatement(Object obj, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                return "update session_table set seen=1 where id=?";
            case 2:
                return "update parentCourse_table set seen=1 where id=?";
            case 3:
                return "DELETE FROM seen_content where id=?";
            // Every kind outside 0 to 3, negative values included, lands on this query.
            default:
                return "DELETE FROM support where category=?";
        }
    }
}
