// View binding for res/layout/fragment_marked.xml, in the form the view binding generator gives it.
package l2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Binds a layout of four required views under a LinearLayout root: the text MFNoDataView, the
 * group MFNoCardViewContentMain with the text MFNoCardViewHead, and the list MFRv. It exists only
 * after bind has found all four.
 */
public final class FragmentMarkedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView MFNoDataView;

    @NonNull
    public final LinearLayout MFNoCardViewContentMain;

    @NonNull
    public final TextView MFNoCardViewHead;

    /**
     * The binding only finds this RecyclerView and sets nothing on it, neither an adapter nor a
     * layout manager.
     */
    @NonNull
    public final RecyclerView MFRv;

    private FragmentMarkedBinding(@NonNull LinearLayout rootView, @NonNull TextView MFNoDataView, @NonNull LinearLayout MFNoCardViewContentMain, @NonNull TextView MFNoCardViewHead, @NonNull RecyclerView MFRv) {
        this.rootView = rootView;
        this.MFNoDataView = MFNoDataView;
        this.MFNoCardViewContentMain = MFNoCardViewContentMain;
        this.MFNoCardViewHead = MFNoCardViewHead;
        this.MFRv = MFRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarkedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarkedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind then
        // searches, rather than parent.
        View root = inflater.inflate(R.layout.fragment_marked, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarkedBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out to the throw after this labelled block, and id, set just
        // before each lookup, then names the missing view.
        missingId: {
            // Lookups run in the declared field order, and the first missing one stops the rest.
            // Example: a layout missing both MFNoDataView and MFRv reports only MFNoDataView.
            id = R.id.MFNoDataView;
            TextView MFNoDataView = ViewBindings.findChildViewById(rootView, id);
            if (MFNoDataView == null) {
                break missingId;
            }

            id = R.id.MFNoCardViewContentMain;
            LinearLayout MFNoCardViewContentMain = ViewBindings.findChildViewById(rootView, id);
            if (MFNoCardViewContentMain == null) {
                break missingId;
            }

            id = R.id.MFNoCardViewHead;
            TextView MFNoCardViewHead = ViewBindings.findChildViewById(rootView, id);
            if (MFNoCardViewHead == null) {
                break missingId;
            }

            id = R.id.MFRv;
            RecyclerView MFRv = ViewBindings.findChildViewById(rootView, id);
            if (MFRv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentMarkedBinding((LinearLayout) rootView, MFNoDataView, MFNoCardViewContentMain, MFNoCardViewHead, MFRv);
        }
        // Resources.getResourceName gives the full package:type/entry name, so a missing MFRv
        // reads as a name ending in id/MFRv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
