// View binding for res/layout/header2_lay.xml, in the form the view binding generator gives it.
// The title header with a back button, an icon or number card and a title.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * The back button, card, icon, number text and title are all required. A layout without one of
 * them fails in bind().
 */
public final class Header2LayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView header2Icon;

    @NonNull
    public final TextView header2Text;

    @NonNull
    public final TextView title;

    /**
     * Private: only bind() builds it, after every view is found.
     */
    private Header2LayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull CardView card, @NonNull AppCompatImageView header2Icon, @NonNull TextView header2Text, @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.card = card;
        this.header2Icon = header2Icon;
        this.header2Text = header2Text;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Header2LayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Header2LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent keeps the XML layout params. The root is attached only when
        // attachToParent is true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.header2_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Header2LayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first missing view. id then names that view
        // in the message.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.header2Icon;
            AppCompatImageView header2Icon = ViewBindings.findChildViewById(rootView, id);
            if (header2Icon == null) {
                break missingId;
            }

            id = R.id.header2Text;
            TextView header2Text = ViewBindings.findChildViewById(rootView, id);
            if (header2Text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root view has to be a ConstraintLayout, or this cast throws ClassCastException.
            return new Header2LayBinding((ConstraintLayout) rootView, backButton, card, header2Icon, header2Text, title);
        }
        // getResourceName gives the readable name of the missing id for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
