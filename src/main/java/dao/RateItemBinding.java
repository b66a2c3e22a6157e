// View binding for res/layout/rate_item_lay.xml, in the form the view binding generator gives it.
package dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

public final class RateItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView desc;

    @NonNull
    public final AppCompatRatingBar rateBar;

    /**
     * Stores the views in title, description, rating bar order; the public constructor below only
     * reorders its arguments into this one, so both fill the same fields.
     */
    private RateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView desc, @NonNull AppCompatRatingBar rateBar) {
        this.rootView = rootView;
        this.title = title;
        this.desc = desc;
        this.rateBar = rateBar;
    }

    // the form the rate list builds it in (description, rating bar, title)
    public RateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc, @NonNull AppCompatRatingBar rateBar, @NonNull TextView title) {
        this(rootView, title, desc, rateBar);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without a container's layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach always false and adds the view by hand afterwards, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.rate_item_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a break leaves this block id still holds
        // the first view not found, in the order title, description, rating bar.
        missingId: {
            id = R.id.RIL_title;
            // Searches only the root's descendants, never rootView itself.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.RIL_desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.RIL_RateBar;
            AppCompatRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
            if (rateBar == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, otherwise this cast throws.
            return new RateItemBinding((ConstraintLayout) rootView, title, desc, rateBar);
        }
        // Turns the missing numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
