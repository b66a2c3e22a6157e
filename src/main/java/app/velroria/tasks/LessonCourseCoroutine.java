/*
 * A one-shot suspend lambda that sets LessonViewModel.courseData to the captured CourseModel when
 * there is one. invoke builds a new instance through create and runs invokeSuspend, which
 * completes without suspending.
 */
package app.velroria.tasks;

import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.viewModel.LessonViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LessonCourseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CourseModel courseModel;
   public final LessonViewModel viewModel;

   public LessonCourseCoroutine(CourseModel courseModel, LessonViewModel viewModel, Continuation completion) {
      // Arity 2 matches the two Function2 arguments, scope and completion.
      super(2, completion);
      this.courseModel = courseModel;
      this.viewModel = viewModel;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new LessonCourseCoroutine(courseModel, viewModel, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((LessonCourseCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CourseModel it = courseModel;
      // A null courseModel publishes nothing, so courseData keeps its earlier value; loading is
      // never touched here.
      if (it != null) {
         viewModel.courseData.setValue(it);
      }

      return Unit.INSTANCE;
   }

}
