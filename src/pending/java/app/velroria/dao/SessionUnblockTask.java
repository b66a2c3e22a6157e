/*
 * Fills two positions on the acquired object from the owner's updateStateStatement: position 1
 * from model, through DownloadDao.convertStatus, and position 2 from key. A non-null value goes to
 * p and a null goes to z with the position alone. v() runs between the database's c() and l(), q()
 * follows only a normal return of v(), and l() and then q(acquire) run in finally.
 */
package app.velroria.dao;

import app.velroria.downloadmanager.DownloadStatus;

import java.util.concurrent.Callable;

public final class SessionUnblockTask implements Callable {
    public final DownloadDao owner;
    public final String key;
    public final DownloadStatus model;

    public SessionUnblockTask(final DownloadDao owner, final DownloadStatus model, final String key) {
        this.owner = owner;
        this.model = model;
        this.key = key;
    }

    @Override
    public final Object call() {
        final j.d_2 statement = (j.d_2) this.owner.updateStateStatement;
        final i1.i_2 acquire = statement.c();
        final DownloadStatus model = this.model;
        if (model == null) {
            acquire.z(1);
        }
        else {
            acquire.p(1, DownloadDao.convertStatus(this.owner, model));
        }
        final String key = this.key;
        if (key == null) {
            acquire.z(2);
        }
        else {
            acquire.p(2, key);
        }
        ((e1.b0_2) this.owner.database).c();
        try {
            acquire.v();
            ((e1.b0_2) this.owner.database).q();
            return jc.o_2.a;
        } finally {
            ((e1.b0_2) this.owner.database).l();
            statement.q(acquire);
        }
    }
}
