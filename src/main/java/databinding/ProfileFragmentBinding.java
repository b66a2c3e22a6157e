// View binding for res/layout/fragment_profile.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import app.velroria.layout.DescriptionBinding;

/**
 * Holds the profile screen's views: a picture with a progress bar, the user's name and rating, a
 * nested description binding, and rows that each pair a RelativeLayout with a TextView. A binding
 * comes about in two ways: bind, fed by inflate, finds all seventeen required views by id and
 * fails on the first missing one. The public constructor instead takes views already looked up
 * elsewhere and gets no value for three fields. Getters expose several fields under other names,
 * and imageProgress and loadingProgress always refer to the same ProgressBar.
 */
public final class ProfileFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView profileFragImageCard;

    /**
     * Found under R.id.profileFragImage; the field name differs from the id.
     */
    @NonNull
    public final ImageView image;

    /**
     * Found under R.id.profileFragProgress; the same object is also stored in loadingProgress.
     */
    @NonNull
    public final ProgressBar imageProgress;

    // the picture's spinner under the name ImageLoadListener (kind 1) hides it by
    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView profileFragUserName;

    @NonNull
    public final LinearLayout rateBox;

    @NonNull
    public final AppCompatRatingBar rate;

    @NonNull
    public final ConstraintLayout profileFragDescriptionLay;

    /**
     * Nested binding built by DescriptionBinding.bind over the view with id
     * profileFragDescriptionBg; the public constructor passes null here.
     */
    @NonNull
    public final DescriptionBinding profileFragDescriptionBg;

    @NonNull
    public final RelativeLayout profileButton;

    @NonNull
    public final TextView profileFragProfileDesc;

    @NonNull
    public final RelativeLayout screenButton;

    @NonNull
    public final TextView profileFragScreenDesc;

    @NonNull
    public final RelativeLayout alertButton;

    @NonNull
    public final TextView profileFragAlertDesc;

    @NonNull
    public final RelativeLayout financialLayout;

    @NonNull
    public final RelativeLayout versionButton;

    @NonNull
    public final TextView profileFragVersionDesc;

    /**
     * Takes views in the order bind looks them up; the public constructor reorders its arguments
     * into this order.
     */
    private ProfileFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView profileFragImageCard, @NonNull ImageView image, @NonNull ProgressBar imageProgress, @NonNull TextView profileFragUserName, @NonNull LinearLayout rateBox, @NonNull AppCompatRatingBar rate, @NonNull ConstraintLayout profileFragDescriptionLay, @NonNull DescriptionBinding profileFragDescriptionBg, @NonNull RelativeLayout profileButton, @NonNull TextView profileFragProfileDesc, @NonNull RelativeLayout screenButton, @NonNull TextView profileFragScreenDesc, @NonNull RelativeLayout alertButton, @NonNull TextView profileFragAlertDesc, @NonNull RelativeLayout financialLayout, @NonNull RelativeLayout versionButton, @NonNull TextView profileFragVersionDesc) {
        this.rootView = rootView;
        this.profileFragImageCard = profileFragImageCard;
        this.image = image;
        this.imageProgress = imageProgress;
        // Both fields point at one ProgressBar, so showing or hiding it through either name
        // changes the same view.
        this.loadingProgress = imageProgress;
        this.profileFragUserName = profileFragUserName;
        this.rateBox = rateBox;
        this.rate = rate;
        this.profileFragDescriptionLay = profileFragDescriptionLay;
        this.profileFragDescriptionBg = profileFragDescriptionBg;
        this.profileButton = profileButton;
        this.profileFragProfileDesc = profileFragProfileDesc;
        this.screenButton = screenButton;
        this.profileFragScreenDesc = profileFragScreenDesc;
        this.alertButton = alertButton;
        this.profileFragAlertDesc = profileFragAlertDesc;
        this.financialLayout = financialLayout;
        this.versionButton = versionButton;
        this.profileFragVersionDesc = profileFragVersionDesc;
    }

    /** The binding ProfileFragment builds from the views it looks up (its ids in alphabetical order, as the generator orders them). */
    public ProfileFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout profileFragAlertBtn, @NonNull TextView profileFragAlertDesc, @NonNull RelativeLayout profileFragFinancialLay, @NonNull ImageView profileFragImage, @NonNull RelativeLayout profileFragProfileBtn, @NonNull TextView profileFragProfileDesc, @NonNull ProgressBar profileFragProgress, @NonNull AppCompatRatingBar profileFragRate, @NonNull LinearLayout profileFragRateBox, @NonNull RelativeLayout profileFragScreenBtn, @NonNull TextView profileFragScreenDesc, @NonNull TextView profileFragUserName, @NonNull RelativeLayout profileFragVersionBtn, @NonNull TextView profileFragVersionDesc) {
        // Maps the alphabetical arguments onto the private constructor's order; for example,
        // profileFragAlertBtn, second here, lands in alertButton, fourteenth there. The image
        // card, the description layout and the description binding have no argument and are passed
        // as null.
        this(rootView, null, profileFragImage, profileFragProgress, profileFragUserName, profileFragRateBox, profileFragRate, null, null, profileFragProfileBtn, profileFragProfileDesc, profileFragScreenBtn, profileFragScreenDesc, profileFragAlertBtn, profileFragAlertDesc, profileFragFinancialLay, profileFragVersionBtn, profileFragVersionDesc);
    }

    /** The views under the names the profile's observer uses. */
    @NonNull
    public ProgressBar getProgress() {
        // Returns the same ProgressBar as loadingProgress, since both fields are set from one
        // argument.
        return imageProgress;
    }

    @NonNull
    public ImageView getProfileImage() {
        // Returns the view found under profileFragImage.
        return image;
    }

    /**
     * Each getter returns a final field, so repeated calls return the same view.
     */
    @NonNull
    public TextView getUserName() {
        return profileFragUserName;
    }

    @NonNull
    public TextView getProfileDesc() {
        return profileFragProfileDesc;
    }

    @NonNull
    public TextView getVersionDesc() {
        return profileFragVersionDesc;
    }

    @NonNull
    public TextView getAlertDesc() {
        return profileFragAlertDesc;
    }

    @NonNull
    public TextView getScreenDesc() {
        return profileFragScreenDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root, because with true the inflater
        // returns the parent, so bind always receives this layout's root. addView then attaches it
        // and throws a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the message below names the view that failed.
        int id;
        missingId: {
            // Required here, and a missing card stops the binding before any other view is looked
            // up.
            id = R.id.profileFragImageCard;
            CardView profileFragImageCard = ViewBindings.findChildViewById(rootView, id);
            if (profileFragImageCard == null) {
                break missingId;
            }

            id = R.id.profileFragImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.profileFragProgress;
            // The only progress bar looked up; it fills both imageProgress and loadingProgress.
            ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageProgress == null) {
                break missingId;
            }

            id = R.id.profileFragUserName;
            TextView profileFragUserName = ViewBindings.findChildViewById(rootView, id);
            if (profileFragUserName == null) {
                break missingId;
            }

            id = R.id.profileFragRateBox;
            LinearLayout rateBox = ViewBindings.findChildViewById(rootView, id);
            if (rateBox == null) {
                break missingId;
            }

            id = R.id.profileFragRate;
            AppCompatRatingBar rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.profileFragDescriptionLay;
            ConstraintLayout profileFragDescriptionLay = ViewBindings.findChildViewById(rootView, id);
            if (profileFragDescriptionLay == null) {
                break missingId;
            }

            id = R.id.profileFragDescriptionBg;
            // Looked up as a plain View and wrapped in its own binding before any of the rows
            // below are looked up.
            View profileFragDescriptionBg = ViewBindings.findChildViewById(rootView, id);
            if (profileFragDescriptionBg == null) {
                break missingId;
            }
            DescriptionBinding binding_profileFragDescriptionBg = DescriptionBinding.bind(profileFragDescriptionBg);

            id = R.id.profileFragProfileBtn;
            RelativeLayout profileButton = ViewBindings.findChildViewById(rootView, id);
            if (profileButton == null) {
                break missingId;
            }

            id = R.id.profileFragProfileDesc;
            TextView profileFragProfileDesc = ViewBindings.findChildViewById(rootView, id);
            if (profileFragProfileDesc == null) {
                break missingId;
            }

            id = R.id.profileFragScreenBtn;
            RelativeLayout screenButton = ViewBindings.findChildViewById(rootView, id);
            if (screenButton == null) {
                break missingId;
            }

            id = R.id.profileFragScreenDesc;
            TextView profileFragScreenDesc = ViewBindings.findChildViewById(rootView, id);
            if (profileFragScreenDesc == null) {
                break missingId;
            }

            id = R.id.profileFragAlertBtn;
            RelativeLayout alertButton = ViewBindings.findChildViewById(rootView, id);
            if (alertButton == null) {
                break missingId;
            }

            id = R.id.profileFragAlertDesc;
            TextView profileFragAlertDesc = ViewBindings.findChildViewById(rootView, id);
            if (profileFragAlertDesc == null) {
                break missingId;
            }

            id = R.id.profileFragFinancialLay;
            RelativeLayout financialLayout = ViewBindings.findChildViewById(rootView, id);
            if (financialLayout == null) {
                break missingId;
            }

            id = R.id.profileFragVersionBtn;
            RelativeLayout versionButton = ViewBindings.findChildViewById(rootView, id);
            if (versionButton == null) {
                break missingId;
            }

            id = R.id.profileFragVersionDesc;
            TextView profileFragVersionDesc = ViewBindings.findChildViewById(rootView, id);
            if (profileFragVersionDesc == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new ProfileFragmentBinding((ConstraintLayout) rootView, profileFragImageCard, image, imageProgress, profileFragUserName, rateBox, rate, profileFragDescriptionLay, binding_profileFragDescriptionBg, profileButton, profileFragProfileDesc, screenButton, profileFragScreenDesc, alertButton, profileFragAlertDesc, financialLayout, versionButton, profileFragVersionDesc);
        }
        // For example, a layout with no profileFragFinancialLay passes the first fourteen checks
        // and then throws naming that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
