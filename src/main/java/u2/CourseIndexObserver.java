/*
 * Reacts to values published by the course view model by updating the course fragment, with one
 * instance per kind and a switch that picks the branch. The branches read the fragment's
 * mainActivity, binding and bottomSheetBehavior, which must already be set when a value arrives; a
 * null one throws through Intrinsics as an uninitialized property. Some branches start further
 * loads: the main-app item leads to a parts or courses load, and a watched lesson video leads to a
 * progress reload and a refresh of the course list.
 */
package u2;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.model.lesson.LessonModel;
import app.velroria.Velroria.model.mainApp.MainAppModel;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.viewModel.CourseViewModel;

import app.velroria.adapter.ListItemAdapter;
import u2.CourseType;
import u2.VideoOwnerType;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import u2.FragmentCourseBinding;

import util.ChatUtilsKt;

// The course screen's observers of CourseViewModel: 0 loading, 1 the parent courses, 2 the main-app item, 3 the courses,
// 4 a course's progress, 5 its lessons, 6 the exam request's status code, 7 a watched intro video's owner.
public final class CourseIndexObserver implements Observer {
    /**
     * Values 0 to 6 each have their own case; any other value goes to the video-owner branch.
     */
    public final int kind;
    /**
     * The fragment whose fields this observer both reads and writes, such as viewState,
     * mainAppModel and isLessonsView.
     */
    public final CourseFragment fragment;

    public CourseIndexObserver(CourseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Resources resources;
        int messageRes;
        switch (kind) {
            case 0:
                // Unboxing the Boolean throws if the posted value is null.
                boolean booleanValue = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainActivity mainActivity = fragment.mainActivity;
                if (mainActivity != null) {
                    mainActivity.setLoading(booleanValue);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            case 1:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                Log.d("CourseFragment", "onGetParentCoursesObserver : " + list);
                // viewState is set before the list is shown, and the true flag passed to
                // showCourseList marks the list as parent courses; case 3 passes false.
                fragment.viewState = ViewState.ParentView;
                fragment.showCourseList(list, true);
                return;
            case 2:
                MainAppModel mainAppModel = (MainAppModel) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(mainAppModel, "item");
                fragment.mainAppModel = mainAppModel;
                // courseType and mainAppItemId must already be set on the fragment, because
                // checkNotNull throws on null. hasParts decides whether the id is passed to
                // loadCourseParts or to loadCourses.
                CourseType courseType = fragment.courseType;
                Intrinsics.checkNotNull(courseType);
                if (courseType.hasParts) {
                    CourseViewModel viewModel = fragment.getViewModel();
                    String str = fragment.mainAppItemId;
                    Intrinsics.checkNotNull(str);
                    viewModel.loadCourseParts(str);
                    return;
                }
                CourseViewModel viewModel2 = fragment.getViewModel();
                String str2 = fragment.mainAppItemId;
                Intrinsics.checkNotNull(str2);
                viewModel2.loadCourses(str2);
                return;
            case 3:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list2, "it");
                Log.d("CourseFragment", "onGetCoursesObserver : " + list2);
                fragment.viewState = ViewState.CourseView;
                fragment.showCourseList(list2, false);
                return;
            case 4:
                // A progress value treated as a percent, shown on the chart and in the text below.
                double doubleValue = ((Double) obj).doubleValue();
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Log.d("CourseFragment", "onGetCourseProgressObserver: " + doubleValue);
                // Zero or a negative value takes the else branch, which draws one full slice of
                // 100 and shows "% 0".
                if (doubleValue > 0.0d) {
                    // Complete progress marks the fragment as in lessons view and wires the done
                    // button to BackClickListener mode 1, which opens the exam request dialog.
                    if (doubleValue >= 100.0d) {
                        fragment.isLessonsView = true;
                        FragmentCourseBinding fragmentCourseBinding = fragment.binding;
                        if (fragmentCourseBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentCourseBinding.courseDoneButton.setOnClickListener(new BackClickListener(fragment, 1));
                    }
                    FragmentCourseBinding fragmentCourseBinding2 = fragment.binding;
                    if (fragmentCourseBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The two slices are the remainder and then the done part. For example, 37.5
                    // gives [62.5, 37.5].
                    ArrayList<Float> arrayList = new ArrayList<>();
                    arrayList.add(Float.valueOf((float) (100 - doubleValue)));
                    arrayList.add(Float.valueOf((float) doubleValue));
                    fragmentCourseBinding2.progressChart.setData(arrayList);
                    FragmentCourseBinding fragmentCourseBinding3 = fragment.binding;
                    if (fragmentCourseBinding3 != null) {
                        // NumberFormat.getInstance uses the default locale and at most three
                        // fraction digits, so 33.33333 shows as "% 33.333" in an English locale.
                        fragmentCourseBinding3.progressText.setText("% " + NumberFormat.getInstance().format(doubleValue));
                        // Both progress paths end by showing the course header.
                        fragment.showCourseHeader(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentCourseBinding fragmentCourseBinding4 = fragment.binding;
                    if (fragmentCourseBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ArrayList<Float> arrayList2 = new ArrayList<>();
                    arrayList2.add(Float.valueOf((float) 100));
                    fragmentCourseBinding4.progressChart.setData(arrayList2);
                    FragmentCourseBinding fragmentCourseBinding5 = fragment.binding;
                    if (fragmentCourseBinding5 != null) {
                        fragmentCourseBinding5.progressText.setText("% 0");
                        fragment.showCourseHeader(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 5:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list3, "list");
                Log.d("CourseFragment", "onGetLessonsObserver¬ : " + list3);
                // An empty list only shows a toast; viewState, the lesson list and the bottom
                // sheet stay as they were.
                if (list3.isEmpty()) {
                    MainActivity mainActivity2 = fragment.mainActivity;
                    if (mainActivity2 != null) {
                        String string = fragment.getResources().getString(R.string.contentIsEmpty);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Toast.makeText(mainActivity2, string, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // The lessons are sorted into a new list in ascending getOrder. Each element must
                // be a LessonModel or the cast in the comparator throws, and lessons with equal
                // order keep their relative position because sortedWith is stable.
                List<CourseModel> sortedLessons = CollectionsKt.sortedWith(list3, (a, b) -> Integer.compare(((LessonModel) a).getOrder(), ((LessonModel) b).getOrder()));
                FragmentCourseBinding fragmentCourseBinding6 = fragment.binding;
                if (fragmentCourseBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (fragment.mainActivity != null) {
                    RecyclerView recyclerView = fragmentCourseBinding6.lessonsList;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    MainActivity mainActivity3 = fragment.mainActivity;
                    if (mainActivity3 != null) {
                        // The adapter takes the activity, the sorted lessons and the fragment; it
                        // is built anew on every lesson delivery and replaces the previous one.
                        ListItemAdapter listItemAdapter = new ListItemAdapter(mainActivity3, sortedLessons, fragment);
                        FragmentCourseBinding fragmentCourseBinding7 = fragment.binding;
                        if (fragmentCourseBinding7 != null) {
                            fragmentCourseBinding7.lessonsList.setAdapter(listItemAdapter);
                            listItemAdapter.notifyDataSetChanged();
                            BottomSheetBehavior<View> bottomSheetBehavior = fragment.bottomSheetBehavior;
                            if (bottomSheetBehavior == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                                throw null;
                            } else if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                            // The state switches to LessonView only after the list and the sheet
                            // are ready, and updateHeader then redraws the header for that state.
                            fragment.viewState = ViewState.LessonView;
                            fragment.updateHeader();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            case 6:
                int intValue = ((Integer) obj).intValue();
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both 200 and 201 count as success. The course is marked as exam-requested only
                // if one is loaded, but the header is redrawn in either case.
                if (intValue == 200 || intValue == 201) {
                    CourseModel courseModel = fragment.course;
                    if (courseModel != null) {
                        courseModel.setExamRequested(true);
                    }
                    fragment.showCourseHeader(true);
                    return;
                }
                MainActivity mainActivity4 = fragment.mainActivity;
                // -1 shows a connection error, and any other non-success code shows a server
                // error; both use the same showMessage call.
                if (intValue == -1) {
                    if (mainActivity4 != null) {
                        resources = fragment.getResources();
                        messageRes = R.string.ConnectionError;
                        String string2 = resources.getString(messageRes);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        ChatUtilsKt.showMessage(mainActivity4, string2, null, false, false, 60);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                } else if (mainActivity4 != null) {
                    resources = fragment.getResources();
                    messageRes = R.string.ServerError;
                    String string22 = resources.getString(messageRes);
                    Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                    ChatUtilsKt.showMessage(mainActivity4, string22, null, false, false, 60);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            default:
                VideoOwnerType videoOwnerType = (VideoOwnerType) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(videoOwnerType, "videoOwner");
                // Only a Lesson owner with a loaded course acts here; every other owner type, or a
                // missing course, is ignored.
                if (videoOwnerType == VideoOwnerType.Lesson && fragment.course != null) {
                    CourseViewModel viewModel3 = fragment.getViewModel();
                    CourseModel courseModel2 = fragment.course;
                    Intrinsics.checkNotNull(courseModel2);
                    // The progress reload is keyed by the current course's id, and its result
                    // arrives through the progress observer.
                    viewModel3.loadCourseProgress(courseModel2.getId(), false, null);
                    FragmentCourseBinding fragmentCourseBinding8 = fragment.binding;
                    if (fragmentCourseBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The course list is refreshed if it has an adapter; without one, nothing
                    // further happens.
                    RecyclerView.Adapter adapter = fragmentCourseBinding8.courseRv.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
