/*
 * Wraps a captured lesson list in a new SingleUseValue and stores it in the lesson view model's
 * lessons value.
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

import app.support.SingleUseValue;

public final class PublishLessonListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held as given and passed on by create to each new instance.
     */
    public final List $list;
    public final LessonViewModel viewModel;

    public PublishLessonListJob(LessonViewModel lessonViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = lessonViewModel;
        this.$list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument; only the view model and list are carried.
        return new PublishLessonListJob(this.viewModel, this.$list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishLessonListJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in before the list is stored.
        ResultKt.throwOnFailure(obj);
        // Each run builds a new wrapper, even when the same list is stored again; the loading flag
        // is left unchanged.
        this.viewModel.getLessons().setValue(new SingleUseValue(this.$list));
        return Unit.INSTANCE;
    }
}
