/*
 * Stores a captured lesson list in the lesson view model's lessonItems value and then clears its
 * loading flag.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.LessonViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PublishLessonsJob extends SuspendLambda implements Function2 {
    /**
     * Held as given and shared with each instance create builds.
     */
    public final List $lessons;
    public final LessonViewModel viewModel;

    public PublishLessonsJob(LessonViewModel lessonViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = lessonViewModel;
        this.$lessons = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument and carries only the view model and list.
        return new PublishLessonsJob(this.viewModel, this.$lessons, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishLessonsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in before the list is stored.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getLessonItems().setValue(this.$lessons);
        // Loading turns false only after lessonItems holds the new list, and this list is stored
        // unwrapped.
        this.viewModel.getLoading().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
