// View binding for res/layout/header_about_lay.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Binds the about header: a ConstraintLayout root with a back ImageButton and a logo ImageView.
 * Both must exist for bind to succeed.
 */
public final class HeaderAboutLayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView logoImage;

    private HeaderAboutLayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull ImageView logoImage) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderAboutLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderAboutLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so parent's LayoutParams apply, and is added to parent
        // only when attachToParent is true. parent must not be null in that case.
        View root = inflater.inflate(R.layout.header_about_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderAboutLayBinding bind(@NonNull View rootView) {
        int id;
        // backButton is searched before logoImage, and id holds whichever was tried last, so a
        // header with neither view reports backButton.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            // The cast succeeds only if the inflated root is a ConstraintLayout.
            return new HeaderAboutLayBinding((ConstraintLayout) rootView, backButton, logoImage);
        }
        // Builds the message from the missing id's full resource name, for example one ending in
        // id/logoImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
