/*
 * Stores a captured list in the course view model's courseParts value when run as a coroutine
 * body.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.CourseViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PublishCourseListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held as given and shared with every instance create builds.
     */
    public final List $list;
    public final CourseViewModel viewModel;

    public PublishCourseListJob(CourseViewModel courseViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = courseViewModel;
        this.$list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument and carries the view model and list into the new instance.
        return new PublishCourseListJob(this.viewModel, this.$list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishCourseListJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in before the list is stored.
        ResultKt.throwOnFailure(obj);
        // Unlike the other course jobs, the loading flag is left unchanged here.
        this.viewModel.getCourseParts().setValue(this.$list);
        return Unit.INSTANCE;
    }
}
