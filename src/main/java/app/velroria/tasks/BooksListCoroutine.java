/*
 * Hands a fetched list of books to the books view model, wrapping it in a SingleUseValue in
 * session and then clearing loading. Each start goes through create, which copies the view model
 * and the same list reference into a new instance that invoke runs at once.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.BooksViewModel;

import app.support.SingleUseValue;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BooksListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List books;
    public final BooksViewModel viewModel;

    public BooksListCoroutine(BooksViewModel booksViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = booksViewModel;
        this.books = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BooksListCoroutine(this.viewModel, this.books, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooksListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The list is stored before loading becomes false, so anything reacting to the end of
        // loading finds session already set.
        this.viewModel.session.setValue(new SingleUseValue(this.books));
        this.viewModel.loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
