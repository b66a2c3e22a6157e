/*
 * Forwards a list to the splash view model's databaseError holder with postValue. Unlike the
 * scope-based coroutines here, create keeps its first argument, the List that invoke casts, in
 * items. Each start therefore carries the list it was called with, and invokeSuspend posts it.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.SplashViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SplashCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Not final because create fills it after construction; an instance built only through the
     * constructor has it null.
     */
    public Object items;
    public final SplashViewModel viewModel;

    public SplashCacheCoroutine(SplashViewModel splashViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SplashCacheCoroutine splashCacheCoroutine = new SplashCacheCoroutine(this.viewModel, continuation);
        // The first argument replaces a coroutine scope here, so this coroutine must be invoked
        // with a List.
        splashCacheCoroutine.items = obj;
        return splashCacheCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashCacheCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Posts the list given to create, not the resume value passed to invokeSuspend.
        this.viewModel.databaseError.postValue((List) this.items);
        return Unit.INSTANCE;
    }
}
