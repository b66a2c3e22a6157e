/*
 * Publishes an index to the books view model's sessionError holder, wrapped in a SingleUseValue.
 * The view model and index are fixed at construction, create copies both into a fresh instance for
 * each start, and invoke runs that instance at once with Unit as the resume value.
 */
package app.velroria.tasks;

import app.support.SingleUseValue;
import app.velroria.Velroria.viewModel.BooksViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BooksIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final BooksViewModel viewModel;

    public BooksIndexCoroutine(BooksViewModel booksViewModel, int i, Continuation continuation) {
        // Arity 2 matches Function2: a coroutine scope plus a continuation.
        super(2, continuation);
        this.viewModel = booksViewModel;
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BooksIndexCoroutine(this.viewModel, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooksIndexCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so the store below runs only on a normal
        // resume.
        ResultKt.throwOnFailure(obj);
        this.viewModel.sessionError.setValue(new SingleUseValue(new Integer(this.index)));
        return Unit.INSTANCE;
    }
}
