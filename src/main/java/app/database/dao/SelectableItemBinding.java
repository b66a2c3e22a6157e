// View binding for res/layout/selectable_list_item_layout.xml, in the form the view binding generator gives it.
package app.database.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds the inflated row and its itemText, and the row's root must be a LinearLayout. Instances
 * come only from bind, reached through inflate or called directly.
 */
public final class SelectableItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemText;

    private SelectableItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate always returns the row itself rather than the parent,
        // and the parent only lends layout params; attaching is done afterwards when asked for.
        View root = inflater.inflate(R.layout.selectable_list_item_layout, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectableItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemText;
            // Searches rootView and its descendants for the id. A row without it leaves the
            // labelled block and throws.
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            return new SelectableItemBinding((LinearLayout) rootView, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
