// View binding for res/layout/header1_lay.xml, in the form the view binding generator gives it.
// The main screen's top header: pop-up settings, top-sheet menu button and logo.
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
 * The header used by the main screen. A missing button or logo fails at bind(), not at first use.
 */
public final class Header1LayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton headerPopUpSettingBtn;

    @NonNull
    public final ImageButton headerNavBtn;

    @NonNull
    public final ImageView headerLogo;

    /**
     * Private: instances come only from inflate() or bind(), which check every view.
     */
    private Header1LayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton headerPopUpSettingBtn, @NonNull ImageButton headerNavBtn, @NonNull ImageView headerLogo) {
        this.rootView = rootView;
        this.headerPopUpSettingBtn = headerPopUpSettingBtn;
        this.headerNavBtn = headerNavBtn;
        this.headerLogo = headerLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Header1LayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Header1LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but not attached, so the XML layout params are kept.
        // Attaching happens next, and only on request.
        View root = inflater.inflate(R.layout.header1_lay, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Header1LayBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found stops the lookup. Its id, still held in id, names it in the
        // exception.
        missingId: {
            id = R.id.headerPopUpSettingBtn;
            ImageButton headerPopUpSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (headerPopUpSettingBtn == null) {
                break missingId;
            }

            id = R.id.headerNavBtn;
            ImageButton headerNavBtn = ViewBindings.findChildViewById(rootView, id);
            if (headerNavBtn == null) {
                break missingId;
            }

            id = R.id.headerLogo;
            ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new Header1LayBinding((ConstraintLayout) rootView, headerPopUpSettingBtn, headerNavBtn, headerLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
