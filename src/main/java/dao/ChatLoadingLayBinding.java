// View binding for res/layout/chat_loading_lay.xml, in the form the view binding generator gives it
// (with root, the name the chat's loading row holder reads).
package dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.velroria.Velroria.R;

public final class ChatLoadingLayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    private ChatLoadingLayBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // root and rootView are the same LinearLayout.
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatLoadingLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatLoadingLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added below, so bind always receives the layout's
        // own root, not the parent that inflate returns when attaching. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.chat_loading_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatLoadingLayBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // This throws ClassCastException if the layout's root is not a LinearLayout.
        return new ChatLoadingLayBinding((LinearLayout) rootView);
    }
}
