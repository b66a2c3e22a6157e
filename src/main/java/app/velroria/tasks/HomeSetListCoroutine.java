/*
 * A one-shot suspend lambda that sets HomeViewModel.homeList to the captured items and then turns
 * loading off. invoke builds a new instance through create and runs invokeSuspend directly, which
 * completes without suspending.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.HomeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class HomeSetListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeViewModel viewModel;
   public final List items;

   public HomeSetListCoroutine(HomeViewModel viewModel, List items, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.items = items;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new HomeSetListCoroutine(viewModel, items, completion));
   }

   /**
    * scope must be a CoroutineScope or the cast fails with ClassCastException. create then
    * discards it and copies viewModel and items into the new instance.
    */
   public final Object invoke(Object scope, Object completion) {
      return ((HomeSetListCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      HomeViewModel viewModel2 = this.viewModel;
      viewModel2.homeList.setValue(items);

      viewModel2.getLoading().setValue(Boolean.valueOf(false));

      return Unit.INSTANCE;
   }

}
