// View binding for res/layout/activity_login.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds typed references to the login screen's views, found once when bind runs, so callers reach
 * them by field instead of by repeated id lookups. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up seven required children in a fixed order and wraps three
 * of them in their own nested bindings. It fails with the first id it cannot find, and the fields
 * are final and set only by the private constructor, so a binding never changes which views it
 * points to.
 */
public final class LoginActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the phoneLayout view; callers reach that layout's own widgets through
     * this object.
     */
    @NonNull
    public final PhoneInputBinding phoneLayout;

    @NonNull
    public final ScrollView profileScreen;

    @NonNull
    public final ProgressLayoutBinding progressLayout;

    @NonNull
    public final ProfileInputBinding profileLayout;

    @NonNull
    public final LinearLayout privacyLayout;

    @NonNull
    public final AppCompatButton privacyBackButton;

    @NonNull
    public final RelativeLayout loadingLayout;

    /**
     * Only bind calls this, and only after every view has been found, so no argument is null here.
     */
    private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull PhoneInputBinding phoneLayout, @NonNull ScrollView profileScreen, @NonNull ProgressLayoutBinding progressLayout, @NonNull ProfileInputBinding profileLayout, @NonNull LinearLayout privacyLayout, @NonNull AppCompatButton privacyBackButton, @NonNull RelativeLayout loadingLayout) {
        this.rootView = rootView;
        this.phoneLayout = phoneLayout;
        this.profileScreen = profileScreen;
        this.progressLayout = progressLayout;
        this.profileLayout = profileLayout;
        this.privacyLayout = privacyLayout;
        this.privacyBackButton = privacyBackButton;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build layout params for the root, so the root's
        // layout_ attributes take no effect until it is added to a parent that supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the inflated root itself, because with true the
        // inflater returns the parent, so bind always receives this layout's root; the parent is
        // used only for layout params. If attachToParent is true and parent is null, addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block is left early it still holds the id that
        // failed, and the message below names exactly the missing view.
        int id;
        missingId: {
            id = R.id.phoneLayout;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when none carries the id.
            View phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so any error it raises for its own
            // layout surfaces before profileScreen is checked.
            PhoneInputBinding binding_phoneLayout = PhoneInputBinding.bind(phoneLayout);

            id = R.id.profileScreen;
            ScrollView profileScreen = ViewBindings.findChildViewById(rootView, id);
            if (profileScreen == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            ProgressLayoutBinding binding_progressLayout = ProgressLayoutBinding.bind(progressLayout);

            id = R.id.profileLayout;
            View profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }
            ProfileInputBinding binding_profileLayout = ProfileInputBinding.bind(profileLayout);

            id = R.id.privacyLayout;
            LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyLayout == null) {
                break missingId;
            }

            id = R.id.privacyBackButton;
            AppCompatButton privacyBackButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyBackButton == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new LoginActivityBinding((ConstraintLayout) rootView, binding_phoneLayout, profileScreen, binding_progressLayout, binding_profileLayout, privacyLayout, privacyBackButton, loadingLayout);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing
        // profileScreen yields a message ending in "id/profileScreen".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
