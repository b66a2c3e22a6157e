// View binding for res/layout/fragment_child_exercise.xml, in the form the view binding generator gives it.
// sheetParent is the exercises top sheet.
package app.velroria.Velroria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the 17 views of fragment_child_exercise by id. Every one must exist, or bind throws.
 */
public final class FragmentChildExerciseBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView staticTopImage;

    @NonNull
    public final PlayerView staticTopVideoVideoView;

    @NonNull
    public final ImageView staticTopVideoPlaceholder;

    @NonNull
    public final ImageButton staticTopVideoPlayBtn;

    @NonNull
    public final RecyclerView partsRv;

    @NonNull
    public final LinearLayout bottomNavMediaControllers;

    @NonNull
    public final SeekBar playersSeekBar;

    @NonNull
    public final ImageButton prevExerciseBtn;

    @NonNull
    public final ImageButton skipBackwardBtn;

    @NonNull
    public final ImageButton playPauseBtn;

    @NonNull
    public final ProgressBar playPauseProgressBar;

    @NonNull
    public final ImageButton skipForwardBtn;

    @NonNull
    public final ImageButton nextExerciseBtn;

    @NonNull
    public final ImageButton translateBtn;

    @NonNull
    public final LinearLayout sheetParent;

    @NonNull
    public final RecyclerView exerciseList;

    @NonNull
    public final TextView headerExerciseName;

    /**
     * Private, so instances come only from bind, after every view is found.
     */
    private FragmentChildExerciseBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView staticTopImage, @NonNull PlayerView staticTopVideoVideoView, @NonNull ImageView staticTopVideoPlaceholder, @NonNull ImageButton staticTopVideoPlayBtn, @NonNull RecyclerView partsRv, @NonNull LinearLayout bottomNavMediaControllers, @NonNull SeekBar playersSeekBar, @NonNull ImageButton prevExerciseBtn, @NonNull ImageButton skipBackwardBtn, @NonNull ImageButton playPauseBtn, @NonNull ProgressBar playPauseProgressBar, @NonNull ImageButton skipForwardBtn, @NonNull ImageButton nextExerciseBtn, @NonNull ImageButton translateBtn, @NonNull LinearLayout sheetParent, @NonNull RecyclerView exerciseList, @NonNull TextView headerExerciseName) {
        this.rootView = rootView;
        this.staticTopImage = staticTopImage;
        this.staticTopVideoVideoView = staticTopVideoVideoView;
        this.staticTopVideoPlaceholder = staticTopVideoPlaceholder;
        this.staticTopVideoPlayBtn = staticTopVideoPlayBtn;
        this.partsRv = partsRv;
        this.bottomNavMediaControllers = bottomNavMediaControllers;
        this.playersSeekBar = playersSeekBar;
        this.prevExerciseBtn = prevExerciseBtn;
        this.skipBackwardBtn = skipBackwardBtn;
        this.playPauseBtn = playPauseBtn;
        this.playPauseProgressBar = playPauseProgressBar;
        this.skipForwardBtn = skipForwardBtn;
        this.nextExerciseBtn = nextExerciseBtn;
        this.translateBtn = translateBtn;
        this.sheetParent = sheetParent;
        this.exerciseList = exerciseList;
        this.headerExerciseName = headerExerciseName;
    }

    /** The parts list, under the name the translate button's listener reads (common.ClickListener). */
    @NonNull
    public RecyclerView getRecyclerView() {
        return partsRv;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added by hand, so bind gets the layout's root;
        // inflating attached would return the parent.
        View root = inflater.inflate(R.layout.fragment_child_exercise, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildExerciseBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error names the first missing view.
        int id;
        // Any missing view breaks out of this block to the throw below. The return is reached only
        // when all are found.
        missingId: {
            id = R.id.staticTopImage;
            // findChildViewById searches rootView's descendants; rootView itself is not matched.
            ImageView staticTopImage = ViewBindings.findChildViewById(rootView, id);
            if (staticTopImage == null) {
                break missingId;
            }

            id = R.id.staticTopVideoVideoView;
            PlayerView staticTopVideoVideoView = ViewBindings.findChildViewById(rootView, id);
            if (staticTopVideoVideoView == null) {
                break missingId;
            }

            id = R.id.staticTopVideoPlaceholder;
            ImageView staticTopVideoPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (staticTopVideoPlaceholder == null) {
                break missingId;
            }

            id = R.id.staticTopVideoPlayBtn;
            ImageButton staticTopVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (staticTopVideoPlayBtn == null) {
                break missingId;
            }

            id = R.id.partsRv;
            RecyclerView partsRv = ViewBindings.findChildViewById(rootView, id);
            if (partsRv == null) {
                break missingId;
            }

            id = R.id.bottomNavMediaControllers;
            LinearLayout bottomNavMediaControllers = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavMediaControllers == null) {
                break missingId;
            }

            id = R.id.playersSeekBar;
            SeekBar playersSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (playersSeekBar == null) {
                break missingId;
            }

            id = R.id.prevExerciseBtn;
            ImageButton prevExerciseBtn = ViewBindings.findChildViewById(rootView, id);
            if (prevExerciseBtn == null) {
                break missingId;
            }

            id = R.id.skipBackwardBtn;
            ImageButton skipBackwardBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipBackwardBtn == null) {
                break missingId;
            }

            id = R.id.playPauseBtn;
            ImageButton playPauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (playPauseBtn == null) {
                break missingId;
            }

            id = R.id.playPauseProgressBar;
            ProgressBar playPauseProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (playPauseProgressBar == null) {
                break missingId;
            }

            id = R.id.skipForwardBtn;
            ImageButton skipForwardBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipForwardBtn == null) {
                break missingId;
            }

            id = R.id.nextExerciseBtn;
            ImageButton nextExerciseBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextExerciseBtn == null) {
                break missingId;
            }

            id = R.id.translateBtn;
            ImageButton translateBtn = ViewBindings.findChildViewById(rootView, id);
            if (translateBtn == null) {
                break missingId;
            }

            id = R.id.sheetParent;
            LinearLayout sheetParent = ViewBindings.findChildViewById(rootView, id);
            if (sheetParent == null) {
                break missingId;
            }

            id = R.id.exerciseList;
            RecyclerView exerciseList = ViewBindings.findChildViewById(rootView, id);
            if (exerciseList == null) {
                break missingId;
            }

            id = R.id.headerExerciseName;
            TextView headerExerciseName = ViewBindings.findChildViewById(rootView, id);
            if (headerExerciseName == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout, or the cast throws ClassCastException.
            return new FragmentChildExerciseBinding((CoordinatorLayout) rootView, staticTopImage, staticTopVideoVideoView, staticTopVideoPlaceholder, staticTopVideoPlayBtn, partsRv, bottomNavMediaControllers, playersSeekBar, prevExerciseBtn, skipBackwardBtn, playPauseBtn, playPauseProgressBar, skipForwardBtn, nextExerciseBtn, translateBtn, sheetParent, exerciseList, headerExerciseName);
        }
        // Gives the name in the form package:id/name, such as the package followed by :id/partsRv.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is an error, never a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
