/*
 * Supplies the SQL behind MainAppDao's shared prepared statements. Kind 0 deletes every mainApp
 * row; any other kind sets seen to 1 for the row whose id is bound to parameter 1.
 */
package app.velroria.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MainAppMarkSeenStatement extends SharedSQLiteStatement {
  public final int kind;

  public MainAppMarkSeenStatement(final RoomDatabase __db, final int kind) {
    super(__db);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0: {
        {
          final String _query = "DELETE FROM mainApp_table";
          return _query;
        }
      }
      default: {
        {
          final String _query = "update mainApp_table set seen=1 where id=?";
          return _query;
        }
      }
    }
  }
}
