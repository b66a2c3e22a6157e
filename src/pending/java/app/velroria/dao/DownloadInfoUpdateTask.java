/*
 * Fills five positions on the acquired object from the owner's updateInfoStatement: model, then
 * key, value, count and extra. Each non-null value goes to p with its position, and each null goes
 * to z with the position alone; the model is first turned into a value by
 * DownloadDao.convertStatus. v() runs between the database's c() and l(), and q() follows only
 * when v() returns normally. l() and then q(acquire) run in finally.
 */
package app.velroria.dao;

import app.velroria.downloadmanager.DownloadStatus;

import java.util.concurrent.Callable;

public final class DownloadInfoUpdateTask implements Callable {
    public final DownloadDao owner;
    public final String key;
    public final String value;
    public final String extra;
    public final int count;
    public final DownloadStatus model;

    public DownloadInfoUpdateTask(final DownloadDao owner, final DownloadStatus model, final String key, final String value, final int count, final String extra) {
        this.owner = owner;
        this.model = model;
        this.key = key;
        this.value = value;
        this.count = count;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        final j.d_2 statement = (j.d_2) this.owner.updateInfoStatement;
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
        final String value = this.value;
        if (value == null) {
            acquire.z(3);
        }
        else {
            acquire.p(3, value);
        }
        // J takes the value first and the position second, the reverse of p, and count is widened
        // to long.
        acquire.J((long)this.count, 4);
        final String extra = this.extra;
        if (extra == null) {
            acquire.z(5);
        }
        else {
            acquire.p(5, extra);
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
