/*
 * A one-shot suspend lambda that puts a list into CourseViewModel.courseList. invoke creates a
 * fresh instance through create and runs invokeSuspend at once, which sets the list and returns
 * Unit without suspending.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.CourseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class CourseItemListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CourseViewModel viewModel;
   public final List courseList;

   public CourseItemListCoroutine(CourseViewModel viewModel, List courseList, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.courseList = courseList;
   }

   public final Continuation create(Object value, Continuation completion) {
      // create ignores value and copies viewModel and courseList into the new instance.
      return (Continuation)(new CourseItemListCoroutine(viewModel, courseList, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((CourseItemListCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      // Only courseList changes: loading is not reset here, and the list goes in unwrapped.
      viewModel.courseList.setValue(courseList);
      return Unit.INSTANCE;
   }
}
