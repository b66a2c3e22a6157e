// View binding for res/layout/fragment_lesson_initial.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Binds the lesson screen: title and description TextViews, two AppCompatButtons, a ProgressBar
 * and the exercises RecyclerView under a root LinearLayout. All six are required, and bind throws
 * if any is missing.
 */
public final class FragmentLessonInitialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lessonTitle;

    @NonNull
    public final TextView lessonDescription;

    /**
     * Both lesson buttons are typed as AppCompatButton. The views with these ids must be instances
     * of that class at runtime, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatButton lessonVideoBtn;

    @NonNull
    public final AppCompatButton lessonFlashCardsBtn;

    /**
     * Only the ProgressBar reference is held here; its range and current value stay with whatever
     * code sets them.
     */
    @NonNull
    public final ProgressBar lessonProgress;

    @NonNull
    public final RecyclerView exercisesList;

    private FragmentLessonInitialBinding(@NonNull LinearLayout rootView, @NonNull TextView lessonTitle, @NonNull TextView lessonDescription, @NonNull AppCompatButton lessonVideoBtn, @NonNull AppCompatButton lessonFlashCardsBtn, @NonNull ProgressBar lessonProgress, @NonNull RecyclerView exercisesList) {
        this.rootView = rootView;
        this.lessonTitle = lessonTitle;
        this.lessonDescription = lessonDescription;
        this.lessonVideoBtn = lessonVideoBtn;
        this.lessonFlashCardsBtn = lessonFlashCardsBtn;
        this.lessonProgress = lessonProgress;
        this.exercisesList = exercisesList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLessonInitialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLessonInitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent supplies the root's LayoutParams, then
        // attaches only on request. Passing attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_lesson_initial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLessonInitialBinding bind(@NonNull View rootView) {
        int id;
        // Views are searched in the order lessonTitle, lessonDescription, lessonVideoBtn,
        // lessonFlashCardsBtn, lessonProgress, exercisesList. id tracks the current one, so if the
        // progress bar and list are both absent, the error names lessonProgress.
        missingId: {
            id = R.id.lessonTitle;
            TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
            if (lessonTitle == null) {
                break missingId;
            }

            id = R.id.lessonDescription;
            TextView lessonDescription = ViewBindings.findChildViewById(rootView, id);
            if (lessonDescription == null) {
                break missingId;
            }

            id = R.id.lessonVideoBtn;
            AppCompatButton lessonVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (lessonVideoBtn == null) {
                break missingId;
            }

            id = R.id.lessonFlashCardsBtn;
            AppCompatButton lessonFlashCardsBtn = ViewBindings.findChildViewById(rootView, id);
            if (lessonFlashCardsBtn == null) {
                break missingId;
            }

            id = R.id.lessonProgress;
            ProgressBar lessonProgress = ViewBindings.findChildViewById(rootView, id);
            if (lessonProgress == null) {
                break missingId;
            }

            id = R.id.exercisesList;
            RecyclerView exercisesList = ViewBindings.findChildViewById(rootView, id);
            if (exercisesList == null) {
                break missingId;
            }

            // All six views have been found by this point. The root must be a LinearLayout for
            // this cast to succeed.
            return new FragmentLessonInitialBinding((LinearLayout) rootView, lessonTitle, lessonDescription, lessonVideoBtn, lessonFlashCardsBtn, lessonProgress, exercisesList);
        }
        // The missing id is turned into its full resource name, for example ending in
        // id/lessonVideoBtn, and thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
