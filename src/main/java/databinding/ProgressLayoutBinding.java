// View binding for res/layout/login_progress_lay.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import com.gelitenight.waveview.library.WaveView;

/**
 * Gives typed access to six views of the progress layout under a LinearLayout root: imageArea,
 * waveView, profileImage, addPhotoIcon, progressText and submitButton. The constructor is called
 * only from bind, after all six lookups succeed, so none of these fields is ever null.
 */
public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout imageArea;

    @NonNull
    public final WaveView waveView;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final ImageView addPhotoIcon;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final AppCompatButton submitButton;

    private ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imageArea, @NonNull WaveView waveView, @NonNull ImageView profileImage, @NonNull ImageView addPhotoIcon, @NonNull TextView progressText, @NonNull AppCompatButton submitButton) {
        this.rootView = rootView;
        this.imageArea = imageArea;
        this.waveView = waveView;
        this.profileImage = profileImage;
        this.addPhotoIcon = addPhotoIcon;
        this.progressText = progressText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root, which
        // bind needs, rather than parent; parent still supplies the LayoutParams, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.login_progress_lay, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, and the return
        // inside it runs only when all six lookups succeed. id is set before each lookup, so after
        // a break it names the view that was not found.
        missingId: {
            id = R.id.imageArea;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when no view has the id.
            FrameLayout imageArea = ViewBindings.findChildViewById(rootView, id);
            if (imageArea == null) {
                break missingId;
            }

            id = R.id.waveView;
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.addPhotoIcon;
            ImageView addPhotoIcon = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoIcon == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.submitButton;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new ProgressLayoutBinding((LinearLayout) rootView, imageArea, waveView, profileImage, addPhotoIcon, progressText, submitButton);
        }
        // Example: if waveView is absent, imageArea was already found, the lookups stop at
        // waveView, id holds R.id.waveView, and the message ends with id/waveView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
