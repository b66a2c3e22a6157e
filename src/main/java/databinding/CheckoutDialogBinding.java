// View binding for res/layout/checkout_dialog_lay.xml, in the form the view binding generator gives it.
// The checkout of a lesson or a course.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import com.airbnb.lottie.LottieAnimationView;

public final class CheckoutDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Header2LayBinding toolbar;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleEnText;

    @NonNull
    public final TextView courseTitleText;

    @NonNull
    public final TextView courseTitleEnText;

    @NonNull
    public final TextView lessonTitleText;

    @NonNull
    public final TextView lessonDescriptionText;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final RelativeLayout mode1Option;

    @NonNull
    public final ImageView mode1Indicator;

    @NonNull
    public final TextView mode1PriceText;

    @NonNull
    public final RelativeLayout mode2Option;

    @NonNull
    public final ImageView mode2Indicator;

    @NonNull
    public final TextView mode2PriceText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView payableText;

    @NonNull
    public final RelativeLayout confirmLayout;

    @NonNull
    public final LinearLayout payButton;

    /**
     * Every argument is stored as given. rootView stays private, so callers reach it only through
     * getRoot.
     */
    private CheckoutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Header2LayBinding toolbar, @NonNull LottieAnimationView loadingView, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull TextView titleEnText, @NonNull TextView courseTitleText, @NonNull TextView courseTitleEnText, @NonNull TextView lessonTitleText, @NonNull TextView lessonDescriptionText, @NonNull LinearLayout optionsLayout, @NonNull RelativeLayout mode1Option, @NonNull ImageView mode1Indicator, @NonNull TextView mode1PriceText, @NonNull RelativeLayout mode2Option, @NonNull ImageView mode2Indicator, @NonNull TextView mode2PriceText, @NonNull TextView descriptionText, @NonNull TextView payableText, @NonNull RelativeLayout confirmLayout, @NonNull LinearLayout payButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.titleEnText = titleEnText;
        this.courseTitleText = courseTitleText;
        this.courseTitleEnText = courseTitleEnText;
        this.lessonTitleText = lessonTitleText;
        this.lessonDescriptionText = lessonDescriptionText;
        this.optionsLayout = optionsLayout;
        this.mode1Option = mode1Option;
        this.mode1Indicator = mode1Indicator;
        this.mode1PriceText = mode1PriceText;
        this.mode2Option = mode2Option;
        this.mode2Indicator = mode2Indicator;
        this.mode2PriceText = mode2PriceText;
        this.descriptionText = descriptionText;
        this.payableText = payableText;
        this.confirmLayout = confirmLayout;
        this.payButton = payButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the result is always the layout root. Layout params
        // still come from parent when one is given.
        View root = inflater.inflate(R.layout.checkout_dialog_lay, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a break leaves the block it names the first view
        // missing in this order. Later views are not checked, and the message reports that one id
        // only.
        missingId: {
            id = R.id.toolbar;
            // Fetched as a plain View, because only the nested binding built from it is kept.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view goes through Header2LayBinding.bind before any later lookup. The
            // toolbar field therefore holds that nested binding, not the view itself.
            Header2LayBinding binding_toolbar = Header2LayBinding.bind(toolbar);

            id = R.id.loadingView;
            // The generic lookup is cast to LottieAnimationView at this assignment. A different
            // view type under this id throws ClassCastException.
            LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.titleEnText;
            TextView titleEnText = ViewBindings.findChildViewById(rootView, id);
            if (titleEnText == null) {
                break missingId;
            }

            id = R.id.courseTitleText;
            TextView courseTitleText = ViewBindings.findChildViewById(rootView, id);
            if (courseTitleText == null) {
                break missingId;
            }

            id = R.id.courseTitleEnText;
            TextView courseTitleEnText = ViewBindings.findChildViewById(rootView, id);
            if (courseTitleEnText == null) {
                break missingId;
            }

            id = R.id.lessonTitleText;
            TextView lessonTitleText = ViewBindings.findChildViewById(rootView, id);
            if (lessonTitleText == null) {
                break missingId;
            }

            id = R.id.lessonDescriptionText;
            TextView lessonDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (lessonDescriptionText == null) {
                break missingId;
            }

            id = R.id.optionsLayout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.mode1Option;
            RelativeLayout mode1Option = ViewBindings.findChildViewById(rootView, id);
            if (mode1Option == null) {
                break missingId;
            }

            id = R.id.mode1Indicator;
            ImageView mode1Indicator = ViewBindings.findChildViewById(rootView, id);
            if (mode1Indicator == null) {
                break missingId;
            }

            id = R.id.mode1PriceText;
            TextView mode1PriceText = ViewBindings.findChildViewById(rootView, id);
            if (mode1PriceText == null) {
                break missingId;
            }

            id = R.id.mode2Option;
            RelativeLayout mode2Option = ViewBindings.findChildViewById(rootView, id);
            if (mode2Option == null) {
                break missingId;
            }

            id = R.id.mode2Indicator;
            ImageView mode2Indicator = ViewBindings.findChildViewById(rootView, id);
            if (mode2Indicator == null) {
                break missingId;
            }

            id = R.id.mode2PriceText;
            TextView mode2PriceText = ViewBindings.findChildViewById(rootView, id);
            if (mode2PriceText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.payableText;
            TextView payableText = ViewBindings.findChildViewById(rootView, id);
            if (payableText == null) {
                break missingId;
            }

            id = R.id.confirmLayout;
            RelativeLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.payButton;
            LinearLayout payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException. The
            // twenty views follow the constructor's parameter order, and several TextViews sit
            // side by side, so a swap here would still compile.
            return new CheckoutDialogBinding((ConstraintLayout) rootView, binding_toolbar, loadingView, contentLayout, titleText, titleEnText, courseTitleText, courseTitleEnText, lessonTitleText, lessonDescriptionText, optionsLayout, mode1Option, mode1Indicator, mode1PriceText, mode2Option, mode2Indicator, mode2PriceText, descriptionText, payableText, confirmLayout, payButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
