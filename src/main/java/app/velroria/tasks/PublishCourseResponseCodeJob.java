/*
 * Clears the course view model's loading flag and then reports a captured Retrofit response's
 * status code through courseItemsError.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.CourseViewModel;

import retrofit2.Response;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PublishCourseResponseCodeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only its code is read; the body is not touched.
     */
    public final Response $response;
    public final CourseViewModel viewModel;

    public PublishCourseResponseCodeJob(CourseViewModel courseViewModel, Response response, Continuation continuation) {
        super(2, continuation);
        this.viewModel = courseViewModel;
        this.$response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same response object is carried into each new instance.
        return new PublishCourseResponseCodeJob(this.viewModel, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishCourseResponseCodeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in before any state changes.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getLoading().setValue(Boolean.FALSE);
        // code() is the HTTP status, so a 404 response stores the Integer 404.
        this.viewModel.getCourseItemsError().setValue(new Integer(this.$response.code()));
        return Unit.INSTANCE;
    }
}
