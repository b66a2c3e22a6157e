// View binding for res/layout/financial_list_item_lay.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds typed references to one financial list row: the root ConstraintLayout plus the title1,
 * title2, purchaseDate and price TextViews. All four are looked up once in bind, so code that
 * fills a row reads these fields instead of searching the views again.
 */
public final class FinancialListItemLayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView purchaseDate;

    @NonNull
    public final TextView price;

    private FinancialListItemLayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView purchaseDate, @NonNull TextView price) {
        this.rootView = rootView;
        this.title1 = title1;
        this.title2 = title2;
        this.purchaseDate = purchaseDate;
        this.price = price;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinancialListItemLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinancialListItemLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false still lets the inflater use parent's
        // LayoutParams for the row's root, while attaching is left to attachToParent. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.financial_list_item_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinancialListItemLayBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching the descendants of rootView. A break out
        // of this labeled block therefore leaves id naming the first required view not found. The
        // order is title1, title2, purchaseDate, price, so if both title2 and price are absent,
        // only title2 is reported.
        missingId: {
            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.purchaseDate;
            TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDate == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the inflated root is not a ConstraintLayout.
            return new FinancialListItemLayBinding((ConstraintLayout) rootView, title1, title2, purchaseDate, price);
        }
        // getResourceName gives the full package:type/entry name, so the message ends in
        // id/purchaseDate when that is the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
