// View binding for res/layout/fragment_purchase_all_course.xml, in the form the view binding generator gives it.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Wraps the purchase-all-courses layout: a LinearLayout root holding one required RecyclerView,
 * found once by bind.
 */
public final class PurchaseAllCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView PACFRv;

    private PurchaseAllCourseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView PACFRv) {
        this.rootView = rootView;
        this.PACFRv = PACFRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseAllCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the root unattached here. With attachToParent true and a null
        // parent, the addView call throws.
        View root = inflater.inflate(R.layout.fragment_purchase_all_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseAllCourseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout id keeps its underscore (PACF_Rv), while the field drops it (PACFRv). A
            // rename must change both the layout and this line.
            id = R.id.PACF_Rv;
            RecyclerView PACFRv = ViewBindings.findChildViewById(rootView, id);
            if (PACFRv == null) {
                break missingId;
            }

            // The root is cast only after the list is found. A different root type throws a
            // ClassCastException.
            return new PurchaseAllCourseBinding((LinearLayout) rootView, PACFRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // the list under the name the purchase screen reads it by
    @NonNull
    public RecyclerView getRecyclerView() {
        // Returns the same object as PACFRv, so both names reach one list.
        return PACFRv;
    }
}
