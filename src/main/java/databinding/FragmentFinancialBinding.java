// View binding for res/layout/fragment_financial.xml (the purchase history), in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Binds the purchase history screen: a FrameLayout root holding an empty-state ConstraintLayout
 * and the RecyclerView list. Both children are required, and bind fails if either is absent.
 */
public final class FragmentFinancialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Both views are bound on every successful bind. Nothing here switches their visibility, so
     * choosing between the empty view and the list falls to the code that uses this binding.
     */
    @NonNull
    public final ConstraintLayout financialEmptyView;

    @NonNull
    public final RecyclerView financialList;

    private FragmentFinancialBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout financialEmptyView, @NonNull RecyclerView financialList) {
        this.rootView = rootView;
        this.financialEmptyView = financialEmptyView;
        this.financialList = financialList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinancialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFinancialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent's LayoutParams shape the root, then adds the root
        // only if attachToParent is true. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_financial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFinancialBinding bind(@NonNull View rootView) {
        int id;
        // financialEmptyView is searched first, so if the layout lacks both views, the error names
        // financialEmptyView. id keeps the last attempted id for the message below.
        missingId: {
            id = R.id.financialEmptyView;
            ConstraintLayout financialEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (financialEmptyView == null) {
                break missingId;
            }

            id = R.id.financialList;
            RecyclerView financialList = ViewBindings.findChildViewById(rootView, id);
            if (financialList == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout.
            return new FragmentFinancialBinding((FrameLayout) rootView, financialEmptyView, financialList);
        }
        // A missing view is reported by its full resource name, for example one ending in
        // id/financialList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
