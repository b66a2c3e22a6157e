/*
 * Sets an index, boxed as an Integer, as the value of the financial view model's financialStatus.
 * The index and view model come from the constructor and create copies them into each new
 * instance, so every start stores the same index.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.FinancialViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FinancialIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final FinancialViewModel viewModel;

    public FinancialIndexCoroutine(FinancialViewModel financialViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = financialViewModel;
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinancialIndexCoroutine(this.viewModel, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinancialIndexCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each run stores the index given at construction, never a value derived from the resume
        // argument.
        this.viewModel.financialStatus.setValue(new Integer(this.index));
        return Unit.INSTANCE;
    }
}
