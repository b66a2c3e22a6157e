/*
 * Collects the distinct main apps that own any unblocked lesson and hands them to the popup
 * settings view model. For each lesson from the unblocked-lesson query, it loads the lesson's
 * course and tries two routes to a main app: the course's own parent id, and the parent id of the
 * course's parent course. A main app found on either route is added only if no entry with an equal
 * id is already in the list, so the list keeps first-seen order. The list is published with
 * postValue, and the body finishes without suspending.
 */
package app.velroria.tasks;

import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.model.lesson.LessonModel;
import app.velroria.Velroria.model.mainApp.MainAppModel;
import app.velroria.Velroria.model.parentCourse.ParentCourseModel;
import app.velroria.Velroria.viewModel.PopUpSettingViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each run works on a fresh instance built by create, which carries only the view model.
 */
public final class LoadUnblockedLessonsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the DAOs through repository.database and receives the result in unblockedMainApps.
     */
    public final PopUpSettingViewModel viewModel;

    /**
     * The arity 2 given to the superclass matches the two arguments invoke accepts: a scope and a
     * continuation.
     */
    public LoadUnblockedLessonsJob(PopUpSettingViewModel popUpSettingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = popUpSettingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadUnblockedLessonsJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the raw arguments, builds a fresh instance and runs its body at once with Unit as
        // the resume value.
        return ((LoadUnblockedLessonsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, before any database read.
        ResultKt.throwOnFailure(obj);
        ArrayList<MainAppModel> mainApps = new ArrayList<>();
        // An empty result skips the loop, and an empty list is still posted.
        List unblockedLessons = this.viewModel.repository.database.contentDao().getLessonByUnblocked();
        final PopUpSettingViewModel popUpSettingViewModel = this.viewModel;
        Iterator iterator = unblockedLessons.iterator();
        while (iterator.hasNext()) {
            // The course is read without a null check, so each lesson's course id is expected to
            // match a stored course.
            CourseModel course = popUpSettingViewModel.repository.database.courseDao().getById(((LessonModel) iterator.next()).getCourseId());
            String parentId = course.getParentId();
            // A null or empty parent id skips only this route; the parent-course route below is
            // still checked, so one course can add up to two main apps.
            if (parentId != null && parentId.length() != 0) {
                String courseParentId = course.getParentId();
                Intrinsics.checkNotNull(courseParentId);
                MainAppModel mainApp = popUpSettingViewModel.repository.database.mainAppDao().findMainApp(courseParentId);
                // each main app is added only once
                Object existingApp = null;
                // Linear scan by id; if the list holds apps with ids a and b and the found app has
                // id b, nothing is added.
                for (MainAppModel mainAppModel : mainApps) {
                    if (Intrinsics.areEqual(mainAppModel.getId(), mainApp.getId())) {
                        existingApp = mainAppModel;
                        break;
                    }
                }
                if (existingApp == null) {
                    mainApps.add(mainApp);
                }
            }
            String parentCourseId = course.getParentCourseId();
            // Second route: course to parent course, then the parent course's parent id to a main
            // app.
            if (parentCourseId != null && parentCourseId.length() != 0) {
                String courseParentCourseId = course.getParentCourseId();
                Intrinsics.checkNotNull(courseParentCourseId);
                ParentCourseModel parentCourse = popUpSettingViewModel.repository.database.parentCourseDao().getById(courseParentCourseId);
                MainAppModel parentMainApp = popUpSettingViewModel.repository.database.mainAppDao().findMainApp(parentCourse.getParentId());
                Object existingParentApp = null;
                // Same duplicate check as above, so an app reached by both routes appears once.
                for (MainAppModel mainAppModel : mainApps) {
                    if (Intrinsics.areEqual(mainAppModel.getId(), parentMainApp.getId())) {
                        existingParentApp = mainAppModel;
                        break;
                    }
                }
                if (existingParentApp == null) {
                    mainApps.add(parentMainApp);
                }
            }
        }
        // postValue hands the list to LiveData for delivery on the main thread.
        this.viewModel.unblockedMainApps.postValue(mainApps);
        return Unit.INSTANCE;
    }
}
