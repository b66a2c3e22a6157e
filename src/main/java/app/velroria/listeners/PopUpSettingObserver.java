/*
 * Pushes observed updates into a PopUpSettingFragment. Depending on caseIndex, one instance
 * handles the loading flag, the package list, the parent-course list, the course list, the lesson
 * list, the service status, or the lessons-with-flash-cards result. The list branches rebuild a
 * spinner or grid adapter from item titles. While the fragment's selectionRestored flag is false,
 * they also select the entries whose ids match those saved in its PopUpSettings. Saved ids are
 * matched level by level: package, parent course, course, then lessons. The flag turns true when a
 * level has no saved id, when the lesson branch finishes, or when the service becomes active; the
 * parent course and course branches then stop reapplying saved ids. When the service becomes
 * active, trigger times are computed, settings are saved and the next alarm is scheduled.
 */
package app.velroria.listeners;

import android.view.View;
import android.util.Log;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import data.PopupScheduler;
import app.velroria.Velroria.R;
import app.velroria.Velroria.model.PopUpSettings;
import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.model.lesson.LessonModel;
import app.velroria.Velroria.model.mainApp.MainAppModel;
import app.velroria.Velroria.model.parentCourse.ParentCourseModel;
import app.velroria.Velroria.utils.NoDefaultSpinner;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.adapter.LessonGridAdapter;
import app.velroria.adapter.StringListAdapter;
import common.Constants;
import app.velroria.databinding.PopUpSettingBinding;
import app.flashcard.ui.AlarmItem;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Observes the popup settings data; caseIndex selects which stream is handled.
public final class PopUpSettingObserver implements Observer {
    /**
     * 0 loading flag, 1 packages, 2 parent courses, 3 courses, 4 lessons, 5 service status; any
     * other value takes the lessons-with-flash-cards branch.
     */
    public final int caseIndex;
    public final PopUpSettingFragment fragment;

    public PopUpSettingObserver(PopUpSettingFragment popUpSettingFragment, int i) {
        this.caseIndex = i;
        this.fragment = popUpSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Shared scratch value: the parent course branch uses it as a found flag and the course
        // branch as the running spinner position, both starting at zero.
        int i = 0;
        // Stays null unless the package branch sees a saved package id, which is how that branch
        // decides whether to mark restoration finished.
        Unit unit = null;
        int caseIndex = this.caseIndex;
        PopUpSettingFragment popUpSettingFragment = this.fragment;
        switch (caseIndex) {
            case 0: {
                // Unboxing throws NullPointerException if a null Boolean is delivered.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(popUpSettingFragment, "this$0");
                MainActivity mainActivity = popUpSettingFragment.activity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                mainActivity.setLoading(booleanValue);
                Log.d("PopUpSettingFragment", "isViewLoading " + booleanValue);
                return;
            }
            case 1: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(popUpSettingFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "list");
                Log.d("PopUpSettingFragment", "onPackageDataObserver " + list);
                // The package list is stored on the fragment before any view work, so
                // packageSelectedListener can map positions back to models.
                popUpSettingFragment.packages = list;
                MainActivity mainActivity = popUpSettingFragment.activity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // Titles keep the list's order, so spinner position n is packages[n], which the
                // matching loop below relies on.
                ArrayList titles = new ArrayList(list.size());
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    titles.add(((MainAppModel) iterator.next()).getTitle());
                }
                StringListAdapter stringListAdapter = new StringListAdapter(mainActivity, titles);
                PopUpSettingBinding binding = popUpSettingFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NoDefaultSpinner spinner = binding.packageSpinner;
                spinner.setAdapter(stringListAdapter);
                spinner.setOnItemSelectedListener(popUpSettingFragment.packageSelectedListener);
                PopUpSettings popUpSettings = popUpSettingFragment.settings;
                if (popUpSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ps");
                    throw null;
                }
                // With a saved package id, every package is compared and each match moves the
                // spinner, so with duplicate ids the last match wins. For example, packages [A, B,
                // C] and saved id B select position 1.
                if (popUpSettings.getSelectedPackageId() != null) {
                    Iterator packageIterator = popUpSettingFragment.packages.iterator();
                    int index = 0;
                    while (packageIterator.hasNext()) {
                        Object item = packageIterator.next();
                        int nextIndex = index + 1;
                        // Guards the running index against int overflow; it can only trip after
                        // more than Integer.MAX_VALUE items.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String id = ((MainAppModel) item).getId();
                        PopUpSettings popUpSettings2 = popUpSettingFragment.settings;
                        if (popUpSettings2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ps");
                            throw null;
                        }
                        if (Intrinsics.areEqual(id, popUpSettings2.getSelectedPackageId())) {
                            PopUpSettingBinding binding2 = popUpSettingFragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.packageSpinner.setSelection(index);
                            stringListAdapter.notifyDataSetChanged();
                        }
                        index = nextIndex;
                    }
                    unit = Unit.INSTANCE;
                }
                // No saved package id means nothing to restore, so restoration is marked finished
                // here. With a saved id the flag stays false, whether or not a match was found, so
                // parent courses and courses can still be restored.
                if (unit == null) {
                    popUpSettingFragment.selectionRestored = true;
                    return;
                }
                return;
            }
            case 2: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(popUpSettingFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "list");
                Log.d("PopUpSettingFragment", "onParentCourseDataObserver " + list);
                PopUpSettingBinding binding = popUpSettingFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The parent course row is made visible for every list that arrives, even an empty
                // one.
                binding.parentCourseLayout.setVisibility(View.VISIBLE);
                popUpSettingFragment.parentCourses = list;
                ArrayList titles = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    titles.add(((ParentCourseModel) iterator.next()).getTitle());
                }
                MainActivity mainActivity = popUpSettingFragment.activity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                StringListAdapter stringListAdapter = new StringListAdapter(mainActivity, titles);
                PopUpSettingBinding binding2 = popUpSettingFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NoDefaultSpinner spinner = binding2.parentCourseSpinner;
                spinner.setAdapter(stringListAdapter);
                spinner.setOnItemSelectedListener(popUpSettingFragment.parentCourseSelectedListener);
                // Once restoration is finished, the new adapter is set but no saved parent course
                // is reapplied.
                if (popUpSettingFragment.selectionRestored) {
                    return;
                }
                PopUpSettings popUpSettings = popUpSettingFragment.settings;
                if (popUpSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ps");
                    throw null;
                }
                // Without a saved parent course id, restoration ends at this level.
                if (popUpSettings.getSelectedParentCourseId() == null) {
                    popUpSettingFragment.selectionRestored = true;
                    return;
                }
                Iterator courseIterator = popUpSettingFragment.parentCourses.iterator();
                int index = 0;
                while (courseIterator.hasNext()) {
                    Object item = courseIterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String id = ((ParentCourseModel) item).getId();
                    PopUpSettings popUpSettings2 = popUpSettingFragment.settings;
                    if (popUpSettings2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ps");
                        throw null;
                    }
                    // Each match selects its position and sets i to 1, which skips the fallback
                    // below.
                    if (Intrinsics.areEqual(id, popUpSettings2.getSelectedParentCourseId())) {
                        PopUpSettingBinding binding3 = popUpSettingFragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.parentCourseSpinner.setSelection(index);
                        stringListAdapter.notifyDataSetChanged();
                        i = 1;
                    }
                    index = nextIndex;
                }
                // If the saved parent course is absent from the new list while a course id is
                // still saved, the fragment's clearCourseSelection is called.
                if (i == 0) {
                    PopUpSettings popUpSettings3 = popUpSettingFragment.settings;
                    if (popUpSettings3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ps");
                        throw null;
                    }
                    if (popUpSettings3.getSelectedCourseId() != null) {
                        popUpSettingFragment.clearCourseSelection();
                    }
                }
                return;
            }
            case 3: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(popUpSettingFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "list");
                Log.d("PopUpSettingFragment", "onCourseDataObserver " + list);
                // An empty course list hides the course row and shows the no-active-course
                // message; a non-empty list reverses both. Either way the spinner still receives a
                // new, possibly empty, adapter below.
                if (list.isEmpty()) {
                    PopUpSettingBinding binding = popUpSettingFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.courseLayout.setVisibility(View.GONE);
                    PopUpSettingBinding binding2 = popUpSettingFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView messageText = binding2.messageText;
                    messageText.setVisibility(View.VISIBLE);
                    messageText.setText(messageText.getResources().getString(R.string.youDontHaveActiveCourse));
                } else {
                    PopUpSettingBinding binding = popUpSettingFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.messageText.setVisibility(View.GONE);
                    PopUpSettingBinding binding2 = popUpSettingFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.courseLayout.setVisibility(View.VISIBLE);
                }
                popUpSettingFragment.courses = list;
                ArrayList titles = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    titles.add(((CourseModel) iterator.next()).getTitle());
                }
                MainActivity mainActivity = popUpSettingFragment.activity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                StringListAdapter stringListAdapter = new StringListAdapter(mainActivity, titles);
                PopUpSettingBinding binding3 = popUpSettingFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NoDefaultSpinner spinner = binding3.courseSpinner;
                spinner.setAdapter(stringListAdapter);
                spinner.setOnItemSelectedListener(popUpSettingFragment.courseSelectedListener);
                // As in the parent course branch, a finished restoration skips the id matching.
                if (popUpSettingFragment.selectionRestored) {
                    return;
                }
                PopUpSettings popUpSettings = popUpSettingFragment.settings;
                if (popUpSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ps");
                    throw null;
                }
                // A missing saved course id ends restoration here.
                if (popUpSettings.getSelectedCourseId() == null) {
                    popUpSettingFragment.selectionRestored = true;
                    return;
                }
                // Here i still holds 0 from its declaration and serves as the position; for
                // example, courses [X, Y] with saved id Y select position 1. A match leaves
                // selectionRestored false, so the lesson branch is what finishes restoration.
                Iterator courseIterator = popUpSettingFragment.courses.iterator();
                while (courseIterator.hasNext()) {
                    Object item = courseIterator.next();
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String id = ((CourseModel) item).getId();
                    PopUpSettings popUpSettings2 = popUpSettingFragment.settings;
                    if (popUpSettings2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ps");
                        throw null;
                    }
                    if (Intrinsics.areEqual(id, popUpSettings2.getSelectedCourseId())) {
                        PopUpSettingBinding binding4 = popUpSettingFragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.courseSpinner.setSelection(i);
                        stringListAdapter.notifyDataSetChanged();
                    }
                    i = nextIndex;
                }
                return;
            }
            case 4: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(popUpSettingFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "list");
                Log.d("PopUpSettingFragment", "onLessonDataObserver " + list);
                // The list is stored, and both the lessons container and the message are hidden
                // first, so both outcomes below start from the same view state.
                popUpSettingFragment.lessons = list;
                PopUpSettingBinding binding = popUpSettingFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.lessonsContainer.setVisibility(View.GONE);
                PopUpSettingBinding binding2 = popUpSettingFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.messageText.setVisibility(View.GONE);
                // An empty lesson list shows the no-flash-card message and returns before
                // selectionRestored is set, so the saved lesson selection is applied again on the
                // next non-empty list.
                if (list.isEmpty()) {
                    PopUpSettingBinding binding3 = popUpSettingFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView messageText = binding3.messageText;
                    messageText.setVisibility(View.VISIBLE);
                    messageText.setText(messageText.getResources().getString(R.string.thisLessonNotHaveAnyFlashCard));
                    return;
                }
                PopUpSettingBinding binding3 = popUpSettingFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.lessonsContainer.setVisibility(View.VISIBLE);
                LessonGridAdapter lessonGridAdapter = new LessonGridAdapter(list);
                PopUpSettingBinding binding4 = popUpSettingFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                GridView gridView = binding4.lessonsGrid;
                gridView.setAdapter(lessonGridAdapter);
                gridView.setOnItemClickListener(popUpSettingFragment.lessonSelectedListener);
                PopUpSettings popUpSettings = popUpSettingFragment.settings;
                if (popUpSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ps");
                    throw null;
                }
                // Rebuilds the selected lessons in saved-id order by scanning the adapter's
                // lessons once per id. Ids with no matching lesson are dropped, and duplicate
                // lessons are all kept. For example, saved [L2, L9] with lessons [L1, L2, L3]
                // gives [L2].
                List<String> selectedLessonsId = popUpSettings.getSelectedLessonsId();
                Intrinsics.checkNotNullParameter(selectedLessonsId, "lessonList");
                ArrayList selectedLessons = new ArrayList();
                for (String lessonId : selectedLessonsId) {
                    ArrayList matches = new ArrayList();
                    Iterator lessonIterator = lessonGridAdapter.lessons.iterator();
                    while (lessonIterator.hasNext()) {
                        Object lesson = lessonIterator.next();
                        if (Intrinsics.areEqual(lessonId, ((LessonModel) lesson).getId())) {
                            matches.add(lesson);
                        }
                    }
                    selectedLessons.addAll(matches);
                }
                // The adapter receives its own copy of the matches, and restoration is marked
                // finished; unlike the earlier levels, this branch sets the flag whenever lessons
                // exist.
                lessonGridAdapter.selectedLessons = new ArrayList(selectedLessons);
                lessonGridAdapter.notifyDataSetChanged();
                popUpSettingFragment.selectionRestored = true;
                return;
            }
            case 5: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(popUpSettingFragment, "this$0");
                Log.d("PopUpSettingFragment", "onServiceStatusChanged - active: " + booleanValue);
                // Only the active status does work; an inactive status is just logged.
                if (booleanValue) {
                    // Converting through the system zone and back yields the same local time, so
                    // lastTriggerTime is simply the current local time.
                    popUpSettingFragment.lastTriggerTime = LocalDateTime.now().atZone(ZoneId.systemDefault()).toLocalDateTime();
                    // The next trigger is now plus the minutes stored in Constants.POPUP_INTERVALS
                    // for selectedTime; for example, at 10:00 with a 30-minute entry it is 10:30.
                    popUpSettingFragment.nextTriggerTime = LocalDateTime.now().plusMinutes(((Number) Constants.POPUP_INTERVALS.get(popUpSettingFragment.selectedTime)).intValue()).atZone(ZoneId.systemDefault()).toLocalDateTime();
                    PopUpSettings popUpSettings = popUpSettingFragment.settings;
                    if (popUpSettings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ps");
                        throw null;
                    }
                    // Both times are stored as LocalDateTime.toString text, which is ISO-8601.
                    popUpSettings.setLastTriggerTime(String.valueOf(popUpSettingFragment.lastTriggerTime));
                    PopUpSettings popUpSettings2 = popUpSettingFragment.settings;
                    if (popUpSettings2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ps");
                        throw null;
                    }
                    popUpSettings2.setNextTriggerTime(String.valueOf(popUpSettingFragment.nextTriggerTime));
                    PopUpSettings popUpSettings3 = popUpSettingFragment.settings;
                    if (popUpSettings3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ps");
                        throw null;
                    }
                    // The last seen card order is set to -1 before the save, so the stored
                    // settings include it.
                    popUpSettings3.setLastSeenCardOrder(-1);
                    popUpSettingFragment.saveSettings(false);
                    popUpSettingFragment.selectionRestored = true;
                    popUpSettingFragment.serviceRunning = true;
                    // The running state is kept on the fragment, written to storage under the
                    // popup service status key, and used to redraw the start button.
                    popUpSettingFragment.getStorage().putBoolean("app.velroria.Velroria.popup_service_status", true);
                    popUpSettingFragment.updateStartButton(popUpSettingFragment.serviceRunning);
                    PopupScheduler popupScheduler = popUpSettingFragment.popupScheduler;
                    if (popupScheduler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("popupScheduler");
                        throw null;
                    }
                    LocalDateTime localDateTime = popUpSettingFragment.nextTriggerTime;
                    Intrinsics.checkNotNull(localDateTime);
                    // The alarm is built from nextTriggerTime, which was assigned just above, so
                    // checkNotNull passes here.
                    popupScheduler.scheduleAlarm(new AlarmItem(localDateTime));
                    return;
                }
                return;
            }
            default: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(popUpSettingFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "list");
                Log.d("PopUpSettingFragment", "onLessonWithFlashCardsDataObserver");
                // An empty result shows a short contentIsEmpty toast and logs an error; a
                // non-empty list needs no action in this branch.
                if (list.isEmpty()) {
                    MainActivity mainActivity = popUpSettingFragment.activity;
                    if (mainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    String string = popUpSettingFragment.requireContext().getString(R.string.contentIsEmpty);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(mainActivity, string, Toast.LENGTH_SHORT).show();
                    Log.e("PopUpSettingFragment", "Selected Lessons Don't Have Any ..");
                    return;
                }
                return;
            }
        }
    }
}
