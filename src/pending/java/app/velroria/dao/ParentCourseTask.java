/*
 * Performs one batch write of a parent-course list through ParentCourseDao's adapters and its
 * __db. Kind 0 hands the list to insertAdapter.x and returns what it gives back; any other kind
 * hands it to updateAdapter.u and returns jc.o_2.a. Each branch calls c() first, q() only once the
 * write has returned, and l() in finally, so a throwing write reaches l() without ever calling
 * q().
 */
package app.velroria.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class ParentCourseTask implements Callable {
    // 0 inserts the list, any other value updates it
    public final int kind;
    public final ParentCourseDao parentCourseDao;
    public final List parentCourseList;

    public ParentCourseTask(ParentCourseDao parentCourseDao, List parentCourseList, int kind) {
        this.kind = kind;
        this.parentCourseDao = parentCourseDao;
        this.parentCourseList = parentCourseList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    e1.b0_2 database = this.parentCourseDao.__db;
                    database.c();
                    lc.b_2 ids;
                    try {
                        ids = this.parentCourseDao.insertAdapter.x(this.parentCourseList);
                        database.q();
                    } finally {
                        database.l();
                    }
                    return ids;
                }
            default:
                {
                    e1.b0_2 database = this.parentCourseDao.__db;
                    database.c();
                    try {
                        this.parentCourseDao.updateAdapter.u(this.parentCourseList);
                        database.q();
                    } finally {
                        database.l();
                    }
                    return jc.o_2.a;
                }
        }
    }
}
