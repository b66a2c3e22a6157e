/*
 * Runs a batch write of items for SessionDao. Kind 0 passes the list to the session insert
 * adapter's x and returns its value; any other kind passes it to the session update adapter's u
 * and returns jc.o_2.a. In both cases c is called before the work, q only after the adapter call
 * returns, and l in a finally block.
 */
package app.velroria.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class LessonTransactionCallable implements Callable {
  public final int kind;

  public final SessionDao dao;

  public final List items;

  public LessonTransactionCallable(final SessionDao dao, final List items, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0: {
        {
          final e1.b0_2 _db = dao.__db;
          _db.c();
          final lc.b_2 _result;
          try {
            _result = dao.__insertAdapterOfSessionModel.x(items);
            _db.q();
          } finally {
            _db.l();
          }
          return _result;
        }
      }
      default: {
        {
          final e1.b0_2 _db = dao.__db;
          _db.c();
          try {
            dao.__updateAdapterOfSessionModel.u(items);
            _db.q();
          } finally {
            _db.l();
          }
          return jc.o_2.a;
        }
      }
    }
  }
}
