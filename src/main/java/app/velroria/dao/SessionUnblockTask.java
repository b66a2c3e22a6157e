package app.velroria.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.velroria.downloadmanager.DownloadStatus;

import kotlin.Unit;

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
        final SharedSQLiteStatement statement = this.owner.updateStateStatement;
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
