package app.velroria.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CourseUpdateQuery extends SharedSQLiteStatement {
    // 0 marks the course as seen, any other value marks its exam as requested
    public final int kind;

    public CourseUpdateQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Kinds 2 and 3 bind expireDate at 1, unBlockedVideo at 2 and the lesson filter at 3. Any
        // kind other than 0, 2 and 3 yields the examRequested statement.
        switch (this.kind) {
            case 0:
                return "update course_table set seen=1 where id=?";
            // the unlocks saved from the splash entitlements: every lesson of a course, or one lesson
            case 2:
                return "update lesson_table set unblocked=1 , expireDate=? , unBlockedVideo=? where courseId=?";
            case 3:
                return "update lesson_table set unblocked=1 , expireDate=? , unBlockedVideo=? where id=?";
            default:
                return "update course_table set examRequested=1 where id=?";
        }
    }
}
