package app.velroria.dao;

public final class CourseUpdateQuery extends j.d_2 {
    // 0 marks the course as seen, any other value marks its exam as requested
    public final int kind;

    public CourseUpdateQuery(e1.b0_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // j.d_2
    public final String n() {
        switch (this.kind) {
            case 0:
                return "update course_table set seen=1 where id=?";
            default:
                return "update course_table set examRequested=1 where id=?";
        }
    }
}
