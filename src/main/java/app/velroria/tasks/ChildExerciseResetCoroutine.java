/*
 * A one-shot suspend lambda that hands a ChildExerciseData to a ChildExerciseViewModel. invoke
 * makes a new instance via create and runs invokeSuspend, which sets childExercises to the data
 * wrapped in a SingleUseValue and then turns loading off. The body never suspends.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.ChildExerciseViewModel;

import exercise.ChildExerciseData;
import app.support.SingleUseValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ChildExerciseResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChildExerciseViewModel viewModel;
   public final ChildExerciseData childExerciseData;

   public ChildExerciseResetCoroutine(ChildExerciseViewModel viewModel, ChildExerciseData childExerciseData, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.childExerciseData = childExerciseData;
   }

   public final Continuation create(Object value, Continuation completion) {
      // create ignores value and copies the captured view model and data, so each run gets its own
      // instance over the same objects.
      return (Continuation)(new ChildExerciseResetCoroutine(viewModel, childExerciseData, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ChildExerciseResetCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      ChildExerciseViewModel viewModel2 = this.viewModel;
      viewModel2.childExercises.setValue(new SingleUseValue(childExerciseData));
      viewModel2.getLoading().setValue(Boolean.valueOf(false));

      return Unit.INSTANCE;
   }

}
