package app.velroria.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.velroria.downloadmanager.DownloadStatus;

import kotlin.Unit;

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
        final SharedSQLiteStatement statement = this.owner.updateInfoStatement;
        final SupportSQLiteStatement acquire = statement.acquire();
        final DownloadStatus model = this.model;
        if (model == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, DownloadDao.convertStatus(this.owner, model));
        }
        final String key = this.key;
        if (key == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindString(2, key);
        }
        final String value = this.value;
        if (value == null) {
            acquire.bindNull(3);
        }
        else {
            acquire.bindString(3, value);
        }
        acquire.bindLong(4, (long)this.count);
        final String extra = this.extra;
        if (extra == null) {
            acquire.bindNull(5);
        }
        else {
            acquire.bindString(5, extra);
        }
        this.owner.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
            statement.release(acquire);
        }
    }
}
