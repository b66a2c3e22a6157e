/*
 * A one-shot suspend lambda that publishes an exercise list on a ChildExerciseViewModel. invoke
 * builds a fresh copy through create and runs invokeSuspend, which wraps the list in a
 * SingleUseValue for allIsUsed and then sets loading to false. Nothing in it suspends, so the
 * whole body runs in one call.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.ChildExerciseViewModel;

import app.support.SingleUseValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ChildExerciseListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChildExerciseViewModel viewModel;
   public final List exerciseList;

   public ChildExerciseListCoroutine(ChildExerciseViewModel viewModel, List exerciseList, Continuation completion) {
      // Arity 2 matches Function2: a scope argument plus the completion continuation.
      super(2, completion);
      this.viewModel = viewModel;
      this.exerciseList = exerciseList;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ChildExerciseListCoroutine(viewModel, exerciseList, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ChildExerciseListCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      ChildExerciseViewModel viewModel2 = this.viewModel;
      viewModel2.allIsUsed.setValue(new SingleUseValue(exerciseList));
      viewModel2.getLoading().setValue(Boolean.valueOf(false));

      return Unit.INSTANCE;
   }

}
