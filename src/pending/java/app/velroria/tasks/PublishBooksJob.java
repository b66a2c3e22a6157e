/*
 * Stores a captured book list in the books view model's books value and then clears its loading
 * flag.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.BooksViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PublishBooksJob extends SuspendLambda implements Function2 {
    /**
     * Held as given and passed on by create to each new instance.
     */
    public final List $books;
    public final BooksViewModel viewModel;

    public PublishBooksJob(BooksViewModel booksViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = booksViewModel;
        this.$books = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument and carries only the view model and list.
        return new PublishBooksJob(this.viewModel, this.$books, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishBooksJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in before the list is stored.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getBooks().setValue(this.$books);
        // Loading turns false only after the books value holds the new list.
        this.viewModel.getLoading().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
