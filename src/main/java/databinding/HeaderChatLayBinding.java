// View binding for res/layout/header_chat_lay.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Binds the chat header: a back ImageButton, an icon ImageView and a title TextView inside a
 * ConstraintLayout root. All three are required.
 */
public final class HeaderChatLayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageButton, so the view under R.id.headerChatBackBtn must be an ImageButton or one
     * of its subclasses at runtime.
     */
    @NonNull
    public final ImageButton headerChatBackBtn;

    @NonNull
    public final ImageView headerChatIcon;

    @NonNull
    public final TextView headerChatTxt1;

    private HeaderChatLayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton headerChatBackBtn, @NonNull ImageView headerChatIcon, @NonNull TextView headerChatTxt1) {
        this.rootView = rootView;
        this.headerChatBackBtn = headerChatBackBtn;
        this.headerChatIcon = headerChatIcon;
        this.headerChatTxt1 = headerChatTxt1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderChatLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderChatLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false to keep parent's LayoutParams, then adds the root to
        // parent only when attachToParent is true. parent must be non-null for that.
        View root = inflater.inflate(R.layout.header_chat_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderChatLayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run headerChatBackBtn, headerChatIcon, headerChatTxt1, with id set before each.
        // If only headerChatTxt1 is missing, the first two succeed and the break leaves id at
        // headerChatTxt1.
        missingId: {
            id = R.id.headerChatBackBtn;
            ImageButton headerChatBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (headerChatBackBtn == null) {
                break missingId;
            }

            id = R.id.headerChatIcon;
            ImageView headerChatIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerChatIcon == null) {
                break missingId;
            }

            id = R.id.headerChatTxt1;
            TextView headerChatTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (headerChatTxt1 == null) {
                break missingId;
            }

            // All three views were found. The root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new HeaderChatLayBinding((ConstraintLayout) rootView, headerChatBackBtn, headerChatIcon, headerChatTxt1);
        }
        // The thrown message ends with the missing id's full resource name, such as one ending in
        // id/headerChatIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
