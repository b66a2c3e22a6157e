// View binding for res/layout/view_download.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Icon, progress bar and text are all required. bind() throws if the layout lacks one.
 */
public final class ViewDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView downloadText;

    /**
     * The argument order here is icon, progressBar, downloadText. The public constructor takes
     * downloadText before icon and reorders.
     */
    private ViewDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull TextView downloadText) {
        this.rootView = rootView;
        this.icon = icon;
        this.progressBar = progressBar;
        this.downloadText = downloadText;
    }

    /** The binding of views DownloadView looked up itself (the second root and the last argument are not used). */
    public ViewDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull TextView downloadText, @NonNull ImageView icon, @NonNull ProgressBar progressBar, int flags) {
        // Maps the public argument order onto the private one. layout and flags are dropped.
        this(rootView, icon, progressBar, downloadText);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. A true attachToParent with a null parent
        // throws.
        View root = inflater.inflate(R.layout.view_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDownloadBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view ends the lookup. id holds its id for the exception.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.downloadText;
            TextView downloadText = ViewBindings.findChildViewById(rootView, id);
            if (downloadText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws.
            return new ViewDownloadBinding((ConstraintLayout) rootView, icon, progressBar, downloadText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
