package app.velroria.dao;

public final class MainAppMarkSeenStatement extends j.d_2 {
  public final int kind;

  public MainAppMarkSeenStatement(final e1.b0_2 __db, final int kind) {
    super(__db);
    this.kind = kind;
  }

  @Override
  public final String n() {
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
