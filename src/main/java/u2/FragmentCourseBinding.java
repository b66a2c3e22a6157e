// View binding for res/layout/fragment_course.xml, in the form the view binding generator gives it.
// courseLessonBottomSheet holds the lessons of a course.
package u2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import app.velroria.Velroria.utils.PieChart;

/**
 * Holds the thirteen views of the course screen. Obtain it through inflate or bind. Unlike the row
 * bindings, it has no public root field, so callers reach the CoordinatorLayout only through
 * getRoot().
 */
public final class FragmentCourseBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout courseMainDescriptionLay;

    @NonNull
    public final TextView courseMainDescriptionHeader;

    @NonNull
    public final TextView courseMainDescriptionDesc;

    @NonNull
    public final LinearLayout courseProgressLay;

    @NonNull
    public final PieChart progressChart;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final LinearLayout courseDoneLay;

    @NonNull
    public final Button courseDoneButton;

    @NonNull
    public final LinearLayout courseRequestExamLay;

    @NonNull
    public final RecyclerView courseRv;

    @NonNull
    public final LinearLayout courseLessonBottomSheet;

    @NonNull
    public final RecyclerView lessonsList;

    /**
     * Private, so every instance comes from bind after all twelve children have been found; each
     * field is therefore non-null for the life of the binding.
     */
    private FragmentCourseBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout courseMainDescriptionLay, @NonNull TextView courseMainDescriptionHeader, @NonNull TextView courseMainDescriptionDesc, @NonNull LinearLayout courseProgressLay, @NonNull PieChart progressChart, @NonNull TextView progressText, @NonNull LinearLayout courseDoneLay, @NonNull Button courseDoneButton, @NonNull LinearLayout courseRequestExamLay, @NonNull RecyclerView courseRv, @NonNull LinearLayout courseLessonBottomSheet, @NonNull RecyclerView lessonsList) {
        this.rootView = rootView;
        this.courseMainDescriptionLay = courseMainDescriptionLay;
        this.courseMainDescriptionHeader = courseMainDescriptionHeader;
        this.courseMainDescriptionDesc = courseMainDescriptionDesc;
        this.courseProgressLay = courseProgressLay;
        this.progressChart = progressChart;
        this.progressText = progressText;
        this.courseDoneLay = courseDoneLay;
        this.courseDoneButton = courseDoneButton;
        this.courseRequestExamLay = courseRequestExamLay;
        this.courseRv = courseRv;
        this.courseLessonBottomSheet = courseLessonBottomSheet;
        this.lessonsList = lessonsList;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout that bind was given, which is the view a fragment returns
        // from onCreateView.
        return rootView;
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind receives the inflated CoordinatorLayout itself, not
        // the parent. When attachToParent is true, parent must be non-null because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.fragment_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id to id before searching, so breaking out of this labeled block
        // leaves id naming the first view that was not found. ViewBindings.findChildViewById
        // searches every level below the root, so nested views such as the list inside the bottom
        // sheet are found as well.
        missingId: {
            id = R.id.courseMainDescriptionLay;
            LinearLayout courseMainDescriptionLay = ViewBindings.findChildViewById(rootView, id);
            if (courseMainDescriptionLay == null) {
                break missingId;
            }

            id = R.id.courseMainDescriptionHeader;
            TextView courseMainDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (courseMainDescriptionHeader == null) {
                break missingId;
            }

            id = R.id.courseMainDescriptionDesc;
            TextView courseMainDescriptionDesc = ViewBindings.findChildViewById(rootView, id);
            if (courseMainDescriptionDesc == null) {
                break missingId;
            }

            id = R.id.courseProgressLay;
            LinearLayout courseProgressLay = ViewBindings.findChildViewById(rootView, id);
            if (courseProgressLay == null) {
                break missingId;
            }

            // The variable's type sets the expected class, so a view of another class at
            // progressChart fails with ClassCastException rather than with the missing-view
            // message.
            id = R.id.progressChart;
            PieChart progressChart = ViewBindings.findChildViewById(rootView, id);
            if (progressChart == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.courseDoneLay;
            LinearLayout courseDoneLay = ViewBindings.findChildViewById(rootView, id);
            if (courseDoneLay == null) {
                break missingId;
            }

            id = R.id.courseDoneButton;
            Button courseDoneButton = ViewBindings.findChildViewById(rootView, id);
            if (courseDoneButton == null) {
                break missingId;
            }

            id = R.id.courseRequestExamLay;
            LinearLayout courseRequestExamLay = ViewBindings.findChildViewById(rootView, id);
            if (courseRequestExamLay == null) {
                break missingId;
            }

            // courseRv and lessonsList are both RecyclerViews and are told apart only by id, so
            // swapping the two ids in the layout would bind each list to the other field without
            // any error.
            id = R.id.courseRv;
            RecyclerView courseRv = ViewBindings.findChildViewById(rootView, id);
            if (courseRv == null) {
                break missingId;
            }

            id = R.id.courseLessonBottomSheet;
            LinearLayout courseLessonBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (courseLessonBottomSheet == null) {
                break missingId;
            }

            id = R.id.lessonsList;
            RecyclerView lessonsList = ViewBindings.findChildViewById(rootView, id);
            if (lessonsList == null) {
                break missingId;
            }

            // Reached only when all twelve children exist. The cast throws ClassCastException if
            // the layout's root is not a CoordinatorLayout.
            return new FragmentCourseBinding((CoordinatorLayout) rootView, courseMainDescriptionLay, courseMainDescriptionHeader, courseMainDescriptionDesc, courseProgressLay, progressChart, progressText, courseDoneLay, courseDoneButton, courseRequestExamLay, courseRv, courseLessonBottomSheet, lessonsList);
        }
        // The lookup order decides what is reported: with both progressChart and lessonsList
        // missing, only progressChart is named. getResourceName gives the full package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
