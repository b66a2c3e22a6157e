// View binding for res/layout/activity_lesson.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

public final class ActivityLessonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Header2LayBinding lessonActivityHeader2Lay;

    @NonNull
    public final FrameLayout lessonActivityFrameLayout;

    private ActivityLessonBinding(@NonNull ConstraintLayout rootView, @NonNull Header2LayBinding lessonActivityHeader2Lay, @NonNull FrameLayout lessonActivityFrameLayout) {
        this.rootView = rootView;
        this.lessonActivityHeader2Lay = lessonActivityHeader2Lay;
        this.lessonActivityFrameLayout = lessonActivityFrameLayout;
    }

    /** The binding of views LessonActivity looked up itself (kind and flags are not used). */
    public ActivityLessonBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout lessonActivityFrameLayout, @NonNull Header2LayBinding lessonActivityHeader2Lay, int kind, int flags) {
        // The arguments are reordered to match the private constructor. The two views have
        // distinct types, so a swap would not compile.
        this(rootView, lessonActivityHeader2Lay, lessonActivityFrameLayout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block ends either in a return or with id holding the view that was not
        // found. The exception below names that view by resource name.
        missingId: {
            id = R.id.lessonActivityHeader2Lay;
            // findChildViewById searches the views below rootView, not rootView itself. A missing
            // header stops the lookup before its binding is built.
            View lessonActivityHeader2Lay = ViewBindings.findChildViewById(rootView, id);
            if (lessonActivityHeader2Lay == null) {
                break missingId;
            }
            // The header is an included layout bound with its own binding, which throws in turn if
            // its own views are missing.
            Header2LayBinding binding_lessonActivityHeader2Lay = Header2LayBinding.bind(lessonActivityHeader2Lay);

            id = R.id.lessonActivityFrameLayout;
            FrameLayout lessonActivityFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lessonActivityFrameLayout == null) {
                break missingId;
            }

            return new ActivityLessonBinding((ConstraintLayout) rootView, binding_lessonActivityHeader2Lay, lessonActivityFrameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
