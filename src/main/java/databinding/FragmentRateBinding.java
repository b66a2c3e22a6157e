// View binding for res/layout/fragment_rate.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import app.velroria.layout.DescriptionBinding;

/**
 * Binds the rate screen: a ConstraintLayout root holding a nested DescriptionBinding, a CardView,
 * a rating section with a bar and text, an empty-state TextView, a no-card section and the rate
 * list. A binding comes either from bind, which fills every field, or from the public constructor,
 * which fills only the rating views and the list.
 */
public final class FragmentRateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding rather than a View: bind wraps the view found under
     * R.id.RF_DescriptionBg with DescriptionBinding.bind.
     */
    @NonNull
    public final DescriptionBinding RFDescriptionBg;

    @NonNull
    public final TextView RFDescriptionTxt;

    @NonNull
    public final CardView RFCardView;

    /**
     * Several fields are named differently from their ids. ratingLayout maps to RF_MainContent,
     * ratingBar to RF_RateBar, ratingText to RF_RateTxt, emptyView to RF_NoDataView and rateList
     * to RF_Rv. Error messages use the id names, not these field names.
     */
    @NonNull
    public final ConstraintLayout ratingLayout;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final LinearLayout FFNoCardViewContentMain;

    @NonNull
    public final TextView FFNoCardViewHead;

    @NonNull
    public final RecyclerView rateList;

    private FragmentRateBinding(@NonNull ConstraintLayout rootView, @NonNull DescriptionBinding RFDescriptionBg, @NonNull TextView RFDescriptionTxt, @NonNull CardView RFCardView, @NonNull ConstraintLayout ratingLayout, @NonNull AppCompatRatingBar ratingBar, @NonNull TextView ratingText, @NonNull TextView emptyView, @NonNull LinearLayout FFNoCardViewContentMain, @NonNull TextView FFNoCardViewHead, @NonNull RecyclerView rateList) {
        this.rootView = rootView;
        this.RFDescriptionBg = RFDescriptionBg;
        this.RFDescriptionTxt = RFDescriptionTxt;
        this.RFCardView = RFCardView;
        this.ratingLayout = ratingLayout;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
        this.emptyView = emptyView;
        this.FFNoCardViewContentMain = FFNoCardViewContentMain;
        this.FFNoCardViewHead = FFNoCardViewHead;
        this.rateList = rateList;
    }

    /** The binding RateFragment builds from the views it looks up. */
    public FragmentRateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ratingLayout, @NonNull TextView emptyView, @NonNull AppCompatRatingBar ratingBar, @NonNull TextView ratingText, @NonNull RecyclerView rateList) {
        // Delegates with the arguments reordered to fit the private constructor, whose order runs
        // ratingLayout, ratingBar, ratingText, emptyView. A binding built this way holds null in
        // RFDescriptionBg, RFDescriptionTxt, RFCardView, FFNoCardViewContentMain and
        // FFNoCardViewHead, so reading those fields from it gives null.
        this(rootView, null, null, null, ratingLayout, ratingBar, ratingText, emptyView, null, null, rateList);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent's LayoutParams reach the root, and adds it to parent only
        // if attachToParent is true. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id at the first missing view. The
        // order is RF_DescriptionBg, RF_DescriptionTxt, RF_CardView, RF_MainContent, RF_RateBar,
        // RF_RateTxt, RF_NoDataView, FF_NoCardViewContentMain, FF_NoCardViewHead, RF_Rv. A layout
        // lacking RF_RateBar and RF_Rv reports RF_RateBar.
        missingId: {
            id = R.id.RF_DescriptionBg;
            View RFDescriptionBg = ViewBindings.findChildViewById(rootView, id);
            if (RFDescriptionBg == null) {
                break missingId;
            }
            // The included view is bound before the remaining lookups continue. Only the resulting
            // nested binding is kept, not the raw view.
            DescriptionBinding binding_RFDescriptionBg = DescriptionBinding.bind(RFDescriptionBg);

            id = R.id.RF_DescriptionTxt;
            TextView RFDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
            if (RFDescriptionTxt == null) {
                break missingId;
            }

            id = R.id.RF_CardView;
            CardView RFCardView = ViewBindings.findChildViewById(rootView, id);
            if (RFCardView == null) {
                break missingId;
            }

            // The view under RF_MainContent is stored as ratingLayout and must be a
            // ConstraintLayout at runtime.
            id = R.id.RF_MainContent;
            ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.RF_RateBar;
            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.RF_RateTxt;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.RF_NoDataView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.FF_NoCardViewContentMain;
            LinearLayout FFNoCardViewContentMain = ViewBindings.findChildViewById(rootView, id);
            if (FFNoCardViewContentMain == null) {
                break missingId;
            }

            id = R.id.FF_NoCardViewHead;
            TextView FFNoCardViewHead = ViewBindings.findChildViewById(rootView, id);
            if (FFNoCardViewHead == null) {
                break missingId;
            }

            id = R.id.RF_Rv;
            RecyclerView rateList = ViewBindings.findChildViewById(rootView, id);
            if (rateList == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed, so every field of this binding is
            // non-null. The root must be a ConstraintLayout or the cast throws.
            return new FragmentRateBinding((ConstraintLayout) rootView, binding_RFDescriptionBg, RFDescriptionTxt, RFCardView, ratingLayout, ratingBar, ratingText, emptyView, FFNoCardViewContentMain, FFNoCardViewHead, rateList);
        }
        // The message names the missing id by its full resource name, so it shows RF_NoDataView
        // rather than emptyView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
