/*
 * Handles taps on a lesson row for a ListItemAdapter whose callback is a CourseFragment. Mode 0
 * opens LessonActivity with the lesson, its list index, the fragment's item type and, when a
 * course is set, its title. Any other mode starts the purchase path. That path shows a toast when
 * purchases are disabled, or opens a checkout dialog if the shared static canShowCheckout flag
 * allows it. The fragment's mActivity, and storage on the purchase path, must be set before a tap,
 * or an uninitialized-property exception is thrown.
 */
package app.velroria.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.model.lesson.LessonModel;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.view.lesson.LessonActivity;
import app.velroria.Velroria.viewModel.CourseViewModel;
import checkout.CheckoutDialog;
import u2.CheckoutListener;
import u2.CourseFragment;
import common.PreferenceStorage;

import kotlin.jvm.internal.Intrinsics;

public final class LessonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the lesson, and any other value runs the purchase
     * path.
     */
    public final int mode;
    public final ListItemAdapter adapter;
    public final LessonModel lesson;
    /**
     * Position of the lesson in the list; sent as lessonNum, or stored on the lesson before
     * checkout.
     */
    public final int lessonIndex;

    public LessonClickListener(ListItemAdapter adapter, LessonModel lesson, int lessonIndex, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.lesson = lesson;
        this.lessonIndex = lessonIndex;
    }

    @Override
    public final void onClick(View view) {
        int lessonNum = this.lessonIndex;
        LessonModel lesson = this.lesson;
        ListItemAdapter this$0 = this.adapter;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(lesson, "$lesson");
                // The cast fails with a ClassCastException if the adapter's callback is not a
                // CourseFragment.
                CourseFragment courseFragment = (CourseFragment) this$0.callback;
                Log.d("CourseFragment", "Select Lesson With Id: " + lesson.getId());
                MainActivity activity = courseFragment.mActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                Intent intent = new Intent(activity, LessonActivity.class);
                intent.putExtra("lessonDataModel", lesson);
                intent.putExtra("lessonNum", lessonNum);
                intent.putExtra("mainAppItemType", courseFragment.mainAppItemType);
                CourseModel course = courseFragment.course;
                // Without a course, the intent simply carries no courseName extra.
                if (course != null) {
                    intent.putExtra("courseName", course.getTitle());
                }
                courseFragment.needsRefresh = true;
                Context context = courseFragment.mActivity;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                context.startActivity(intent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(lesson, "$lesson");
                CourseFragment courseFragment = (CourseFragment) this$0.callback;
                Log.d("CourseFragment", "onPurchaseReqLesson With Id: " + lesson.getId());
                // The course id is logged as null when no course is set, instead of failing.
                CourseModel course = courseFragment.course;
                Log.d("CourseFragment",
                        "onPurchaseReqLesson With CourseId: " + (course != null ? course.getId() : null));
                PreferenceStorage storage = courseFragment.storage;
                if (storage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("storage");
                    throw null;
                }
                // Disabled purchases take priority over the checkout flag: the user only sees a
                // short toast, and canShowCheckout stays unchanged.
                if (storage.isPurchaseDisabled()) {
                    MainActivity activity = courseFragment.mActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    Toast.makeText(activity, "coming soon", Toast.LENGTH_SHORT).show();
                } else if (CourseFragment.canShowCheckout) {
                    // Only one checkout dialog at a time
                    CourseFragment.canShowCheckout = false;
                    // The list index is stored on the lesson itself, so it travels with the lesson
                    // object passed to the checkout dialog.
                    lesson.setListIndex(lessonNum);
                    MainActivity activity = courseFragment.mActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    CourseModel selectedCourse = courseFragment.course;
                    CourseViewModel viewModel = courseFragment.getViewModel();
                    // CheckoutListener is built with the fragment and code 0; the dialog gets the
                    // fragment's course, its view model and this listener.
                    CheckoutListener listener = new CheckoutListener(courseFragment, 0);
                    activity.openCheckout(new CheckoutDialog(activity, selectedCourse, lesson, viewModel, listener));
                }
                return;
            }
        }
    }
}
