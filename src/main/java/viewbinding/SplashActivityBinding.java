// View binding for res/layout/activity_splash.xml, in the form the view binding generator gives it.
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

public final class SplashActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView SplashIso;

    @NonNull
    public final ImageView SplashLogo;

    @NonNull
    public final ImageView SplashLogoType;

    @NonNull
    public final TextView SplashSlogan;

    @NonNull
    public final LinearLayout importLayout;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final ProgressBar splashProgressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView SplashProgressDesc;

    /**
     * The field order here differs from the public constructor's parameter order, so each argument
     * must go to the parameter of the same name.
     */
    private SplashActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView SplashIso, @NonNull ImageView SplashLogo, @NonNull ImageView SplashLogoType, @NonNull TextView SplashSlogan, @NonNull LinearLayout importLayout, @NonNull LinearLayout loadingLayout, @NonNull ProgressBar splashProgressBar, @NonNull TextView progressText, @NonNull TextView SplashProgressDesc) {
        this.rootView = rootView;
        this.SplashIso = SplashIso;
        this.SplashLogo = SplashLogo;
        this.SplashLogoType = SplashLogoType;
        this.SplashSlogan = SplashSlogan;
        this.importLayout = importLayout;
        this.loadingLayout = loadingLayout;
        this.splashProgressBar = splashProgressBar;
        this.progressText = progressText;
        this.SplashProgressDesc = SplashProgressDesc;
    }

    /** The binding of views SplashActivity looked up itself (the last argument is not used). */
    public SplashActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView SplashIso, @NonNull ImageView SplashLogo, @NonNull ImageView SplashLogoType, @NonNull ProgressBar splashProgressBar, @NonNull TextView SplashProgressDesc, @NonNull LinearLayout loadingLayout, @NonNull LinearLayout importLayout, @NonNull TextView progressText, @NonNull TextView SplashSlogan, int flags) {
        // Reorders the public constructor's arguments into this order. flags is dropped.
        this(rootView, SplashIso, SplashLogo, SplashLogoType, SplashSlogan, importLayout, loadingLayout, splashProgressBar, progressText, SplashProgressDesc);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** getRoot(), under the name SplashActivity calls it by. */
    @NonNull
    public ConstraintLayout root() {
        return rootView;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached, so the caller adds it where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand, so bind() always gets the layout's own
        // root, never the parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so the failure message names the first missing
        // view.
        missingId: {
            id = R.id.Splash_Iso;
            ImageView SplashIso = ViewBindings.findChildViewById(rootView, id);
            if (SplashIso == null) {
                break missingId;
            }

            id = R.id.SplashLogo;
            ImageView SplashLogo = ViewBindings.findChildViewById(rootView, id);
            if (SplashLogo == null) {
                break missingId;
            }

            id = R.id.SplashLogoType;
            ImageView SplashLogoType = ViewBindings.findChildViewById(rootView, id);
            if (SplashLogoType == null) {
                break missingId;
            }

            id = R.id.SplashSlogan;
            TextView SplashSlogan = ViewBindings.findChildViewById(rootView, id);
            if (SplashSlogan == null) {
                break missingId;
            }

            id = R.id.Splash_Progress_MainLay;
            LinearLayout importLayout = ViewBindings.findChildViewById(rootView, id);
            if (importLayout == null) {
                break missingId;
            }

            id = R.id.Splash_Progress_Lay;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.Splash_ProgressBar;
            ProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (splashProgressBar == null) {
                break missingId;
            }

            id = R.id.Splash_Progress_percentage;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.Splash_Progress_Desc;
            TextView SplashProgressDesc = ViewBindings.findChildViewById(rootView, id);
            if (SplashProgressDesc == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new SplashActivityBinding((ConstraintLayout) rootView, SplashIso, SplashLogo, SplashLogoType, SplashSlogan, importLayout, loadingLayout, splashProgressBar, progressText, SplashProgressDesc);
        }
        // The full resource name, e.g. app.velroria.Velroria:id/SplashLogo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
