// View binding for res/layout/pop_up_spinner_item_lay2.xml, in the form the view binding generator gives it
// (with root, the name the text row holder reads for the row's only view).
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.velroria.Velroria.R;

/**
 * The whole layout is one TextView, so bind makes no child lookups and cannot report a missing id.
 */
public final class DescriptionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView root;

    private DescriptionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        // root and rootView are the same TextView, so getRoot() and root return one object.
        this.root = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the TextView itself. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.pop_up_spinner_item_lay2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DescriptionBinding bind(@NonNull View rootView) {
        // Checked despite @NonNull, so a null passed in fails here with the message rootView
        // rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any view that is not a TextView throws ClassCastException here.
        return new DescriptionBinding((TextView) rootView);
    }
}
