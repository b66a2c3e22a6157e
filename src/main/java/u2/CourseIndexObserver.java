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
    public final int kind;
    public final CourseFragment fragment;

    public CourseIndexObserver(CourseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Resources resources;
        int messageRes;
        int caseIndex = kind;
        CourseFragment courseFragment = fragment;
        switch (caseIndex) {
            case 0:
                boolean booleanValue = (Boolean) obj;
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                MainActivity mainActivity = courseFragment.mainActivity;
                if (mainActivity != null) {
                    mainActivity.setLoading(booleanValue);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            case 1:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                Log.d("CourseFragment", "onGetParentCoursesObserver : " + list);
                courseFragment.viewState = ViewState.ParentView;
                courseFragment.showCourseList(list, true);
                return;
            case 2:
                MainAppModel mainAppModel = (MainAppModel) obj;
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                Intrinsics.checkNotNullParameter(mainAppModel, "item");
                courseFragment.mainAppModel = mainAppModel;
                CourseType courseType = courseFragment.courseType;
                Intrinsics.checkNotNull(courseType);
                if (courseType.hasParts) {
                    CourseViewModel viewModel = courseFragment.getViewModel();
                    String str = courseFragment.mainAppItemId;
                    Intrinsics.checkNotNull(str);
                    viewModel.loadCourseParts(str);
                    return;
                }
                CourseViewModel viewModel2 = courseFragment.getViewModel();
                String str2 = courseFragment.mainAppItemId;
                Intrinsics.checkNotNull(str2);
                viewModel2.loadCourses(str2);
                return;
            case 3:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                Intrinsics.checkNotNullParameter(list2, "it");
                Log.d("CourseFragment", "onGetCoursesObserver : " + list2);
                courseFragment.viewState = ViewState.CourseView;
                courseFragment.showCourseList(list2, false);
                return;
            case 4:
                double doubleValue = ((Double) obj).doubleValue();
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                Log.d("CourseFragment", "onGetCourseProgressObserver: " + doubleValue);
                if (doubleValue > 0.0d) {
                    if (doubleValue >= 100.0d) {
                        courseFragment.isLessonsView = true;
                        FragmentCourseBinding fragmentCourseBinding = courseFragment.binding;
                        if (fragmentCourseBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentCourseBinding.courseDoneButton.setOnClickListener(new BackClickListener(courseFragment, 1));
                    }
                    FragmentCourseBinding fragmentCourseBinding2 = courseFragment.binding;
                    if (fragmentCourseBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ArrayList<Float> arrayList = new ArrayList<>();
                    arrayList.add(Float.valueOf((float) (100 - doubleValue)));
                    arrayList.add(Float.valueOf((float) doubleValue));
                    fragmentCourseBinding2.progressChart.setData(arrayList);
                    FragmentCourseBinding fragmentCourseBinding3 = courseFragment.binding;
                    if (fragmentCourseBinding3 != null) {
                        fragmentCourseBinding3.progressText.setText("% " + NumberFormat.getInstance().format(doubleValue));
                        courseFragment.showCourseHeader(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentCourseBinding fragmentCourseBinding4 = courseFragment.binding;
                    if (fragmentCourseBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ArrayList<Float> arrayList2 = new ArrayList<>();
                    arrayList2.add(Float.valueOf((float) 100));
                    fragmentCourseBinding4.progressChart.setData(arrayList2);
                    FragmentCourseBinding fragmentCourseBinding5 = courseFragment.binding;
                    if (fragmentCourseBinding5 != null) {
                        fragmentCourseBinding5.progressText.setText("% 0");
                        courseFragment.showCourseHeader(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 5:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                Intrinsics.checkNotNullParameter(list3, "list");
                Log.d("CourseFragment", "onGetLessonsObserver¬ : " + list3);
                if (list3.isEmpty()) {
                    MainActivity mainActivity2 = courseFragment.mainActivity;
                    if (mainActivity2 != null) {
                        String string = courseFragment.getResources().getString(R.string.contentIsEmpty);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Toast.makeText(mainActivity2, string, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                List<CourseModel> sortedLessons = CollectionsKt.sortedWith(list3, (a, b) -> Integer.compare(((LessonModel) a).getOrder(), ((LessonModel) b).getOrder()));
                FragmentCourseBinding fragmentCourseBinding6 = courseFragment.binding;
                if (fragmentCourseBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (courseFragment.mainActivity != null) {
                    RecyclerView recyclerView = fragmentCourseBinding6.lessonsList;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(courseFragment.getContext());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    MainActivity mainActivity3 = courseFragment.mainActivity;
                    if (mainActivity3 != null) {
                        ListItemAdapter listItemAdapter = new ListItemAdapter(mainActivity3, sortedLessons, courseFragment);
                        FragmentCourseBinding fragmentCourseBinding7 = courseFragment.binding;
                        if (fragmentCourseBinding7 != null) {
                            fragmentCourseBinding7.lessonsList.setAdapter(listItemAdapter);
                            listItemAdapter.notifyDataSetChanged();
                            BottomSheetBehavior<View> bottomSheetBehavior = courseFragment.bottomSheetBehavior;
                            if (bottomSheetBehavior == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                                throw null;
                            } else if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                            courseFragment.viewState = ViewState.LessonView;
                            courseFragment.updateHeader();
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
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                if (intValue == 200 || intValue == 201) {
                    CourseModel courseModel = courseFragment.course;
                    if (courseModel != null) {
                        courseModel.setExamRequested(true);
                    }
                    courseFragment.showCourseHeader(true);
                    return;
                }
                MainActivity mainActivity4 = courseFragment.mainActivity;
                if (intValue == -1) {
                    if (mainActivity4 != null) {
                        resources = courseFragment.getResources();
                        messageRes = R.string.ConnectionError;
                        String string2 = resources.getString(messageRes);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        ChatUtilsKt.showMessage(mainActivity4, string2, null, false, false, 60);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                } else if (mainActivity4 != null) {
                    resources = courseFragment.getResources();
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
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                Intrinsics.checkNotNullParameter(videoOwnerType, "videoOwner");
                if (videoOwnerType == VideoOwnerType.Lesson && courseFragment.course != null) {
                    CourseViewModel viewModel3 = courseFragment.getViewModel();
                    CourseModel courseModel2 = courseFragment.course;
                    Intrinsics.checkNotNull(courseModel2);
                    viewModel3.loadCourseProgress(courseModel2.getId(), false, null);
                    FragmentCourseBinding fragmentCourseBinding8 = courseFragment.binding;
                    if (fragmentCourseBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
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
