/*
 * Writes a captured lesson id into the lesson view model's progress-error value when run as a
 * coroutine body.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.LessonViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostLessonIdJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and copied unchanged into each instance create builds.
     */
    public final int $id;
    public final LessonViewModel viewModel;

    public PostLessonIdJob(LessonViewModel lessonViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = lessonViewModel;
        this.$id = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the view model and id travel to the new instance.
        return new PostLessonIdJob(this.viewModel, this.$id, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostLessonIdJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The int id is boxed into an Integer before it is stored.
        this.viewModel.getLessonProgressError().setValue(new Integer(this.$id));
        return Unit.INSTANCE;
    }
}
