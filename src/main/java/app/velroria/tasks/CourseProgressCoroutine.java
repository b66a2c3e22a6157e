/*
 * A one-shot suspend lambda that publishes a course progress value to CourseViewModel in one of
 * two ways, chosen by forAdapter. invoke creates a fresh instance via create and runs
 * invokeSuspend at once, and nothing suspends. Without forAdapter the value goes to
 * courseResumeProgress and loading is cleared. With it, the value is stored into progressModel,
 * which is then published as courseProgress.
 */
package app.velroria.tasks;

import app.velroria.Velroria.model.CourseAdapterProgressModel;
import app.velroria.Velroria.viewModel.CourseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CourseProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // When set, the progress goes into the adapter item instead of the resume progress
   public final boolean forAdapter;
   public final CourseViewModel viewModel;
   public final double progress;
   public final CourseAdapterProgressModel progressModel;

   public CourseProgressCoroutine(boolean forAdapter, CourseViewModel viewModel, double progress, CourseAdapterProgressModel progressModel, Continuation completion) {
      super(2, completion);
      this.forAdapter = forAdapter;
      this.viewModel = viewModel;
      this.progress = progress;
      this.progressModel = progressModel;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new CourseProgressCoroutine(forAdapter, viewModel, progress, progressModel, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((CourseProgressCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      boolean forAdapter = this.forAdapter;
      double progress = this.progress;
      CourseViewModel viewModel2 = this.viewModel;
      // Example: forAdapter false with progress 0.75 sets courseResumeProgress to 0.75 and loading
      // to false. forAdapter true with a null progressModel publishes nothing and leaves loading
      // as it was.
      if (!forAdapter) {
         viewModel2.courseResumeProgress.setValue(new Double(progress));
         viewModel2.loading.setValue(Boolean.valueOf(false));
      } else {
         CourseAdapterProgressModel progressModel2 = progressModel;
         if (progressModel2 != null) {
            // The model is updated before it is set on courseProgress, so the published object
            // already carries the new progress.
            progressModel2.setValue(new Double(progress));
            viewModel2.courseProgress.setValue(progressModel2);
         }
      }

      return Unit.INSTANCE;
   }

}
