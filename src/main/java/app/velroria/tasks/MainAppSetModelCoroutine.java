/*
 * A one-shot suspend lambda that sets MainAppViewModel.model to the captured MainAppModel and then
 * clears loading. invoke makes a fresh instance via create and runs invokeSuspend straight away,
 * which never suspends.
 */
package app.velroria.tasks;

import app.velroria.Velroria.model.mainApp.MainAppModel;
import app.velroria.Velroria.viewModel.MainAppViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainAppSetModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainAppViewModel viewModel;
   public final MainAppModel appModel;

   public MainAppSetModelCoroutine(MainAppViewModel viewModel, MainAppModel appModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.appModel = appModel;
   }

   /**
    * value is ignored: each new instance only copies viewModel and appModel, so a rerun publishes
    * the same model again.
    */
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new MainAppSetModelCoroutine(viewModel, appModel, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((MainAppSetModelCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      MainAppViewModel viewModel2 = this.viewModel;
      // The model is set before loading goes false.
      viewModel2.model.setValue(appModel);
      viewModel2.loading.setValue(Boolean.valueOf(false));

      return Unit.INSTANCE;
   }

}
