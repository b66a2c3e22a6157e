/*
 * Holds the state of a suspended lesson-processing call so that it can be resumed. invokeSuspend
 * stores the delivered result, marks the state as resumed and re-enters
 * DaoSuspendCallsKt.processLessons with itself as the continuation, passing null for the other two
 * arguments.
 */
package app.velroria.dao;

import continuation.ResumeTarget;
import daocalls.DaoSuspendCallsKt;
import suspension.SuspendStep;

import java.util.List;

public final class LessonContinuation extends SuspendStep {
   public LessonOwner owner;
   public List items;
   public Object result;
   public int state;

   public LessonContinuation(ResumeTarget continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the callee that it is being resumed
      this.state |= Integer.MIN_VALUE;
      return DaoSuspendCallsKt.processLessons(null, null, this);
   }
}
