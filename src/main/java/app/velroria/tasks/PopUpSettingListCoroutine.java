/*
 * A one-shot suspend lambda that sets PopUpSettingViewModel.settingList to the captured list and
 * touches nothing else. invoke builds a new instance through create and runs invokeSuspend at
 * once, which completes without suspending.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.PopUpSettingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class PopUpSettingListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PopUpSettingViewModel viewModel;
   public final List settingsList;

   public PopUpSettingListCoroutine(PopUpSettingViewModel viewModel, List settingsList, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.settingsList = settingsList;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new PopUpSettingListCoroutine(viewModel, settingsList, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      // The scope argument must be a CoroutineScope or the cast throws. create drops it and copies
      // viewModel and settingsList into the new instance.
      return ((PopUpSettingListCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      viewModel.settingList.setValue(settingsList);

      return Unit.INSTANCE;
   }

}
