/*
 * Sets a course's content as the value of the course view model's courseExtra. The constructor
 * fixes the view model and content, create builds a fresh instance with both for each start, and
 * invokeSuspend performs the single store without suspending, returning Unit.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.CourseViewModel;

import data.CourseContent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CourseUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CourseContent course;
    public final CourseViewModel viewModel;

    public CourseUpdateCoroutine(CourseViewModel courseViewModel, CourseContent courseContent, Continuation continuation) {
        super(2, continuation);
        this.viewModel = courseViewModel;
        this.course = courseContent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CourseUpdateCoroutine(this.viewModel, this.course, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CourseUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Uses setValue, where the splash coroutines in this package use postValue.
        this.viewModel.courseExtra.setValue(this.course);
        return Unit.INSTANCE;
    }
}
