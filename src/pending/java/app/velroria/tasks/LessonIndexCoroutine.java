/*
 * Passes an index, boxed as an Integer, to the lesson view model's lessonStatus through its method
 * g. The view model and index come from the constructor, create copies both into each new
 * instance, and invokeSuspend first hands the resume value to c7.j0_2.q0.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.LessonViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LessonIndexCoroutine extends SuspendLambda implements Function2 {
    public final int index;
    public final LessonViewModel viewModel;

    public LessonIndexCoroutine(LessonViewModel lessonViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = lessonViewModel;
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LessonIndexCoroutine(this.viewModel, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, as the cast requires, even though create
        // ignores it.
        return ((LessonIndexCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        c7.j0_2.q0(obj);
        this.viewModel.lessonStatus.g(new Integer(this.index));
        return Unit.INSTANCE;
    }
}
