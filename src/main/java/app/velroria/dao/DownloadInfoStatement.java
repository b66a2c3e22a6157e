/*
 * Supplies the SQL for a shared download_info statement, chosen by kind. Kind 0 updates state,
 * progress, tempName and notificationId; kind 1 updates state and notificationId; kind 2 updates
 * state alone; all three match by url, which is always the last parameter. Any other kind deletes
 * by url.
 */
package app.velroria.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DownloadInfoStatement extends SharedSQLiteStatement {
    public final int kind;

    public DownloadInfoStatement(final RoomDatabase databaseConnection, final int kind) {
        super(databaseConnection);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 2: {
                return "update download_info set state=? where url=?";
            }
            case 1: {
                return "update download_info set state=?, notificationId=? where url=?";
            }
            case 0: {
                return "update download_info set state=?, progress=?, tempName=?,notificationId=? where url=?";
            }
            default: {
                return "DELETE FROM download_info WHERE url = ?";
            }
        }
    }
}
