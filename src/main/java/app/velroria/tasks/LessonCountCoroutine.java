/*
 * A one-shot suspend lambda that publishes lessons to LessonViewModel either as a count or as the
 * full list, depending on countOnly. invoke builds a fresh instance through create and runs
 * invokeSuspend, which never suspends.
 */
package app.velroria.tasks;

import app.velroria.Velroria.viewModel.LessonViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class LessonCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // When set, only the number of lessons is published
   public final boolean countOnly;
   public final LessonViewModel viewModel;
   public final List lessons;

   public LessonCountCoroutine(boolean countOnly, LessonViewModel viewModel, List lessons, Continuation completion) {
      super(2, completion);
      this.countOnly = countOnly;
      this.viewModel = viewModel;
      this.lessons = lessons;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new LessonCountCoroutine(countOnly, viewModel, lessons, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((LessonCountCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      boolean countOnly = this.countOnly;
      List lessons = this.lessons;
      LessonViewModel viewModel = this.viewModel;
      // Example: three lessons with countOnly set give count 3 and leave content alone; with it
      // clear, content receives the list itself. The count path calls size(), so lessons must be
      // non-null there.
      if (countOnly) {
         viewModel.count.setValue(new Integer(lessons.size()));
      } else {
         viewModel.content.setValue(lessons);
      }

      // Loading is cleared in both branches.
      viewModel.loading.setValue(Boolean.valueOf(false));
      return Unit.INSTANCE;
   }

}
