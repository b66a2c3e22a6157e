package app.database.dao;

import query.SharedStatement;
import app.sqlite.DatabaseConnection;

public final class CleanupStatement extends SharedStatement {
    public final int kind;
    public final Object payload;

    public CleanupStatement(Object obj, DatabaseConnection database, int kind) {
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
            default:
                return "DELETE FROM support where category=?";
        }
    }
}
