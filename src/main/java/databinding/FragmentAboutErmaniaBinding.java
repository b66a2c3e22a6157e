// View binding for res/layout/fragment_about_ermania.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Gives typed access to the about screen's description TextView, four social ImageButtons and the
 * LPFShareBoxBtn LinearLayout. Every view is resolved from the root LinearLayout in bind, and a
 * binding only exists once all six have been found.
 */
public final class FragmentAboutErmaniaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView AEFDescription;

    @NonNull
    public final ImageButton AEFSocialBtnWeb;

    @NonNull
    public final ImageButton AEFSocialBtnYoutube;

    @NonNull
    public final ImageButton AEFSocialBtnAparat;

    @NonNull
    public final ImageButton AEFSocialBtnInstagram;

    /**
     * Bound as a LinearLayout even though its id ends in Btn. The view carrying this id must be a
     * LinearLayout at runtime, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout LPFShareBoxBtn;

    private FragmentAboutErmaniaBinding(@NonNull LinearLayout rootView, @NonNull TextView AEFDescription, @NonNull ImageButton AEFSocialBtnWeb, @NonNull ImageButton AEFSocialBtnYoutube, @NonNull ImageButton AEFSocialBtnAparat, @NonNull ImageButton AEFSocialBtnInstagram, @NonNull LinearLayout LPFShareBoxBtn) {
        this.rootView = rootView;
        this.AEFDescription = AEFDescription;
        this.AEFSocialBtnWeb = AEFSocialBtnWeb;
        this.AEFSocialBtnYoutube = AEFSocialBtnYoutube;
        this.AEFSocialBtnAparat = AEFSocialBtnAparat;
        this.AEFSocialBtnInstagram = AEFSocialBtnInstagram;
        this.LPFShareBoxBtn = LPFShareBoxBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutErmaniaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutErmaniaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so parent's LayoutParams still apply to the root, and
        // it is added to parent only when attachToParent is true. In that case parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_about_ermania, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutErmaniaBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so breaking out of this block leaves it holding the
        // first missing view's id. Lookups run in field order: AEFDescription, then the web,
        // Youtube, Aparat and Instagram buttons, then LPFShareBoxBtn. A layout lacking both
        // AEFSocialBtnAparat and LPFShareBoxBtn reports only AEFSocialBtnAparat.
        missingId: {
            id = R.id.AEFDescription;
            TextView AEFDescription = ViewBindings.findChildViewById(rootView, id);
            if (AEFDescription == null) {
                break missingId;
            }

            id = R.id.AEFSocialBtnWeb;
            ImageButton AEFSocialBtnWeb = ViewBindings.findChildViewById(rootView, id);
            if (AEFSocialBtnWeb == null) {
                break missingId;
            }

            id = R.id.AEFSocialBtnYoutube;
            ImageButton AEFSocialBtnYoutube = ViewBindings.findChildViewById(rootView, id);
            if (AEFSocialBtnYoutube == null) {
                break missingId;
            }

            id = R.id.AEFSocialBtnAparat;
            ImageButton AEFSocialBtnAparat = ViewBindings.findChildViewById(rootView, id);
            if (AEFSocialBtnAparat == null) {
                break missingId;
            }

            id = R.id.AEFSocialBtnInstagram;
            ImageButton AEFSocialBtnInstagram = ViewBindings.findChildViewById(rootView, id);
            if (AEFSocialBtnInstagram == null) {
                break missingId;
            }

            // Checked last, so the share box is reported as missing only when every other view was
            // found.
            id = R.id.LPFShareBoxBtn;
            LinearLayout LPFShareBoxBtn = ViewBindings.findChildViewById(rootView, id);
            if (LPFShareBoxBtn == null) {
                break missingId;
            }

            // Reached only if all six views exist. The root must itself be a LinearLayout, or this
            // cast throws ClassCastException.
            return new FragmentAboutErmaniaBinding((LinearLayout) rootView, AEFDescription, AEFSocialBtnWeb, AEFSocialBtnYoutube, AEFSocialBtnAparat, AEFSocialBtnInstagram, LPFShareBoxBtn);
        }
        // The exception message is built from the missing id's full resource name, ending for
        // example in id/AEFSocialBtnWeb, so the failing view can be read directly from the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
