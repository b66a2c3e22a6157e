// View binding for res/layout/dialog_video_view_full_screen.xml (a video player filling its dialog), in the form the view
// binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds a single PlayerView under its root FrameLayout; no player is attached here.
 */
public final class DialogVideoViewFullScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PlayerView DialogVideoView;

    /**
     * Private: only bind creates instances, once the player view has been found.
     */
    private DialogVideoViewFullScreenBinding(@NonNull FrameLayout rootView, @NonNull PlayerView DialogVideoView) {
        this.rootView = rootView;
        this.DialogVideoView = DialogVideoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoViewFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoViewFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens by hand after inflating, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_video_view_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoViewFullScreenBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the labeled block either returns the binding or falls through with id
        // set to the player view's id.
        missingId: {
            id = R.id.DialogVideoView;
            // Searched among the root's descendants only, never rootView itself.
            PlayerView DialogVideoView = ViewBindings.findChildViewById(rootView, id);
            if (DialogVideoView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws.
            return new DialogVideoViewFullScreenBinding((FrameLayout) rootView, DialogVideoView);
        }
        // Resolves the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
