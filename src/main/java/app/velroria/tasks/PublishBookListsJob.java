/*
 * Pushes a captured book and session into the books view model and then clears its loading flag.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.BooksViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import relation.BookWithSessions;
import relation.SessionWithChildExercise;

public final class PublishBookListsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stored in the view model's sessions value when the body runs.
     */
    public final BookWithSessions $book;
    /**
     * Stored in the view model's bookError value when the body runs.
     */
    public final SessionWithChildExercise $session;
    public final BooksViewModel viewModel;

    /**
     * Both captured values are passed on unchanged by create to each new instance.
     */
    public PublishBookListsJob(BooksViewModel booksViewModel, BookWithSessions book, SessionWithChildExercise session, Continuation continuation) {
        super(2, continuation);
        this.viewModel = booksViewModel;
        this.$book = book;
        this.$session = session;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PublishBookListsJob(this.viewModel, this.$book, this.$session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishBookListsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in before any view model value changes.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getSessions().setValue(this.$book);
        this.viewModel.getBookError().setValue(this.$session);
        // Loading is cleared last, so by the time loading turns false the book and session are
        // already set.
        this.viewModel.getLoading().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
