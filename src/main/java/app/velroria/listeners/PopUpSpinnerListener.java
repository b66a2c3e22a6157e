/*
 * Reacts to selections in three linked spinners of the pop-up settings screen, chosen by kind:
 * course, package and parent course. While no service is running, each branch stores the chosen id
 * in ps, clears the selections below it once selectionRestored is set, and saves the settings.
 * Then, running or not, it refreshes the start button and launches a load of the next level's data
 * for the chosen item, on the IO dispatcher in the view model's scope.
 */
package app.velroria.listeners;

import android.util.Log;
import android.view.View;

import app.velroria.Velroria.model.PopUpSettings;
import app.velroria.Velroria.viewModel.PopUpSettingViewModel;
import kotlinx.coroutines.Dispatchers;
import app.velroria.tasks.AvailableCoursesLoader;
import app.velroria.tasks.CourseLessonsLoadJob;
import app.velroria.tasks.SelectPackageCoroutine;

import androidx.lifecycle.ViewModelKt;
import java.util.Collections;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PopUpSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * Kind 0 reads fragment.courses, kind 1 reads fragment.packages, and any other value reads
     * fragment.parentCourses; position must lie inside that list.
     */
    public final int kind;
    public final PopUpSettingFragment fragment;
    public PopUpSpinnerListener(PopUpSettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onItemSelected(android.widget.AdapterView<?> parent, View view, final int position, long id) {
        switch (kind) {
            case 0: {
                Log.d("PopUpSettingFragment", "selected Course == id: " + fragment.courses.get(position).getId() + " - Title: " + fragment.courses.get(position).getTitle());
        // While serviceRunning is true the choice is neither stored nor saved, though the start
        // button update and the lessons load still run.
        if (!fragment.serviceRunning) {
        fragment.ps.setSelectedCourseId(fragment.courses.get(position).getId());
        // Before selectionRestored is set, the stored lesson choice is kept; afterwards a new
        // course empties the lessons and hides their views.
        if (fragment.selectionRestored) {
        fragment.lessons = Collections.emptyList();
        fragment.ps.setSelectedLessonsId(Collections.emptyList());
        fragment.binding.lessonsHeader.setVisibility(View.GONE);
        fragment.binding.lessonsContainer.setVisibility(View.GONE);
        }
        fragment.saveSettings(false);
        }
        fragment.updateStartButtonState();
        PopUpSettingViewModel model = fragment.getViewModel();
        String courseId = fragment.courses.get(position).getId();
        // The job is tied to viewModelScope, so it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CourseLessonsLoadJob(model, courseId, null));
        break;
            }
            case 1: {
                // Logs the package object itself, unlike the other branches, which log id and
                // title.
                Log.d("PopUpSettingFragment", "selected Package: " + fragment.packages.get(position));
        if (!fragment.serviceRunning) {
        fragment.ps.setSelectedPackageId(fragment.packages.get(position).getId());
        fragment.ps.setSelectedPackageTitle(fragment.packages.get(position).getTitleEn());
        // Changing the package resets everything beneath it: parent course, course and lessons are
        // emptied, and their four views are hidden.
        if (fragment.selectionRestored) {
        fragment.ps.setSelectedParentCourseId(null);
        fragment.ps.setSelectedCourseId(null);
        fragment.parentCourses = Collections.emptyList();
        fragment.courses = Collections.emptyList();
        fragment.lessons = Collections.emptyList();
        fragment.ps.setSelectedLessonsId(Collections.emptyList());
        fragment.binding.parentCourseLayout.setVisibility(View.GONE);
        fragment.binding.courseLayout.setVisibility(View.GONE);
        fragment.binding.lessonsHeader.setVisibility(View.GONE);
        fragment.binding.lessonsContainer.setVisibility(View.GONE);
        }
        fragment.saveSettings(false);
        }
        fragment.updateStartButtonState();
        PopUpSettingViewModel model = fragment.getViewModel();
        String packageId = fragment.packages.get(position).getId();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SelectPackageCoroutine(model, packageId, null));
        break;
            }
            default: {
                Log.d("PopUpSettingFragment", "selected pCourse == id: " + fragment.parentCourses.get(position).getId() + " - Title: " + fragment.parentCourses.get(position).getTitle());
        if (!fragment.serviceRunning) {
        fragment.ps.setSelectedParentCourseId(fragment.parentCourses.get(position).getId());
        if (fragment.selectionRestored) {
        // Clearing the courses below a parent course is left to the fragment.
        fragment.clearCourseSelection();
        }
        fragment.saveSettings(false);
        }
        fragment.updateStartButtonState();
        PopUpSettingViewModel model = fragment.getViewModel();
        String parentCourseId = fragment.parentCourses.get(position).getId();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AvailableCoursesLoader(model, parentCourseId, null));
        break;
            }
        }
    }
    @Override
    public final void onNothingSelected(android.widget.AdapterView<?> parent) {
    }
}
