/*
 * Stores a captured course list in the course view model's courses value and then clears the
 * loading flag.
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

public final class PublishCoursesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held as given and passed on by create without copying.
     */
    public final List $courses;
    public final CourseViewModel viewModel;

    public PublishCoursesJob(CourseViewModel courseViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = courseViewModel;
        this.$courses = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument; only the view model and list reach the new instance.
        return new PublishCoursesJob(this.viewModel, this.$courses, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishCoursesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in before the list is stored.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getCourses().setValue(this.$courses);
        // Loading turns false only after the courses value holds the new list.
        this.viewModel.getLoading().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
