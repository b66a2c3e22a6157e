/*
 * Forwards one call to a DaoTransactions method chosen by kind, passing the stored owner, the item
 * list, and the invoke argument cast to nc.e_2. Kinds 0 to 3 pick the session, item, main app and
 * parent course versions, and any other kind picks the record version. owner must be the DAO type
 * that matches kind, or the cast throws ClassCastException.
 */
package app.velroria.dao;

import java.util.List;

public final class DispatchFunction implements uc.e_2 {
  public final int kind;

  public final Object owner;

  public final List items;

  public DispatchFunction(final Object owner, final List items, final int kind) {
    this.kind = kind;
    this.owner = owner;
    this.items = items;
  }

  @Override
  public final Object invoke(final Object p0) {
    switch (kind) {
      case 0: {
        {
          return transaction.DaoTransactions.runSessionTransaction((SessionDao) owner, items, (nc.e_2) p0);
        }
      }
      case 1: {
        return transaction.DaoTransactions.runItemTransaction((ItemDao) owner, items, (nc.e_2) p0);
      }
      case 2: {
        return transaction.DaoTransactions.runMainAppTransaction((MainAppDao) owner, items, (nc.e_2) p0);
      }
      case 3: {
        return transaction.DaoTransactions.runParentCourseTransaction((ParentCourseDao) owner, items, (nc.e_2) p0);
      }
      default: {
        {
          return transaction.DaoTransactions.runRecordTransaction((RecordDao) owner, items, (nc.e_2) p0);
        }
      }
    }
  }
}
