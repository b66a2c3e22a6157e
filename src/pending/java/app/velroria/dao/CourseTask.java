/*
 * Performs one batch write of a course list when called. Kind 0 passes the list to insertAdapter.x
 * and returns its result, and any other kind passes it to updateAdapter.u and returns jc.o_2.a.
 * Each branch calls database.c() first, database.q() only after the write returns, and
 * database.l() in finally, so a throwing write reaches l() without q().
 */
package app.velroria.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class CourseTask implements Callable {
    // 0 inserts the list, any other value updates it
    public final int kind;
    public final CourseDao courseDao;
    public final List courseList;

    public CourseTask(CourseDao courseDao, List courseList, int kind) {
        this.kind = kind;
        this.courseDao = courseDao;
        this.courseList = courseList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    e1.b0_2 database = this.courseDao.database;
                    database.c();
                    lc.b_2 ids;
                    try {
                        ids = this.courseDao.insertAdapter.x(this.courseList);
                        database.q();
                    } finally {
                        database.l();
                    }
                    return ids;
                }
            default:
                {
                    e1.b0_2 database = this.courseDao.database;
                    database.c();
                    try {
                        this.courseDao.updateAdapter.u(this.courseList);
                        database.q();
                    } finally {
                        database.l();
                    }
                    return jc.o_2.a;
                }
        }
    }
}
