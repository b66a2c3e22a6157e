/*
 * Stores a captured main app in the books view model's book value and then clears its loading
 * flag.
 */
package app.velroria.tasks;

import app.velroria.Velroria.model.mainApp.MainAppModel;
import app.velroria.Velroria.viewModel.BooksViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PublishMainAppJob extends SuspendLambda implements Function2 {
    /**
     * Held as given and passed into each new instance create builds.
     */
    public final MainAppModel $mainApp;
    public final BooksViewModel viewModel;

    public PublishMainAppJob(BooksViewModel booksViewModel, MainAppModel mainAppModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = booksViewModel;
        this.$mainApp = mainAppModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument; only the view model and main app reach the new instance.
        return new PublishMainAppJob(this.viewModel, this.$mainApp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishMainAppJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in before the main app is stored.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getBook().setValue(this.$mainApp);
        // Loading turns false only after the book value holds the main app.
        this.viewModel.getLoading().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
