/*
 * Delivers a loaded MainAppModel to the home view model. The model is set on the mainApp holder
 * and loading is then cleared, both reached through getters rather than fields. create copies the
 * view model and model into a fresh instance per start, and invoke runs it directly.
 */
package app.velroria.tasks;

import app.velroria.Velroria.model.mainApp.MainAppModel;
import app.velroria.Velroria.viewModel.HomeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainAppModel model;
    public final HomeViewModel viewModel;

    public HomeModelCoroutine(HomeViewModel homeViewModel, MainAppModel mainAppModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.model = mainAppModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeModelCoroutine(this.viewModel, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeModelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Order matters for observers: the model is in place before loading turns false.
        this.viewModel.getMainApp().setValue(this.model);
        this.viewModel.getLoading().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
