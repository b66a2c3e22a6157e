/*
 * Keeps a ParentCourseDao, its item list, the last result and a label as public fields, so that
 * runParentCourseTransaction can be re-entered with this object.
 */
package app.velroria.dao;

import java.util.List;

public final class FlashCardSuspendContinuation extends pc.c_2 {
  public ParentCourseDao dao;

  public List items;

  public Object result;

  public int label;

  public FlashCardSuspendContinuation(final nc.e_2 $completion) {
    super($completion);
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    result = $result;
    // Sets the sign bit and keeps the low bits, so a label of 1 becomes -2147483647.
    label |= Integer.MIN_VALUE;
    return transaction.DaoTransactions.runParentCourseTransaction(null, null, this);
  }
}
