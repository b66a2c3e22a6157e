// View binding for res/layout/description.xml, in the form the view binding generator gives it.
// The background block behind a screen's description text.
package app.velroria.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.velroria.Velroria.R;

public final class DescriptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** The form the news page binds it in ({@code kind} 20 is this layout). */
    public DescriptionBinding(@NonNull RelativeLayout rootView, int kind) {
        this(rootView);
    }

    private DescriptionBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DescriptionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DescriptionBinding((RelativeLayout) rootView);
    }
}
