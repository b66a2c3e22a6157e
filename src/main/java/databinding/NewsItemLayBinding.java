// View binding for res/layout/news_item_lay.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Gives typed access to the seven views of one news item, and each inflated item gets its own
 * binding. inflate creates the view tree and passes its root to bind, which finds each view by id
 * in declaration order. The binding is built only when all seven are present. No view is wrapped
 * in a nested binding here, so every field refers directly to a widget in the tree.
 */
public final class NewsItemLayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView NILCardMain;

    @NonNull
    public final TextView NILTopTitle;

    @NonNull
    public final CardView NILVideoAndImageCard;

    @NonNull
    public final ImageView NILImage;

    @NonNull
    public final ImageView NILPlayIcon;

    @NonNull
    public final TextView NILBottomTitle;

    @NonNull
    public final TextView NILDescription;

    /**
     * Private, so a binding exists only after bind has checked every view.
     */
    private NewsItemLayBinding(@NonNull ConstraintLayout rootView, @NonNull CardView NILCardMain, @NonNull TextView NILTopTitle, @NonNull CardView NILVideoAndImageCard, @NonNull ImageView NILImage, @NonNull ImageView NILPlayIcon, @NonNull TextView NILBottomTitle, @NonNull TextView NILDescription) {
        this.rootView = rootView;
        this.NILCardMain = NILCardMain;
        this.NILTopTitle = NILTopTitle;
        this.NILVideoAndImageCard = NILVideoAndImageCard;
        this.NILImage = NILImage;
        this.NILPlayIcon = NILPlayIcon;
        this.NILBottomTitle = NILBottomTitle;
        this.NILDescription = NILDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemLayBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from its XML attributes; this fits code
        // that later adds the view into a parent that supplies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root rather than the parent, and attaching is
        // done separately by addView. A true attachToParent with a null parent makes addView throw
        // a NullPointerException.
        View root = inflater.inflate(R.layout.news_item_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemLayBinding bind(@NonNull View rootView) {
        // Holds the id tried last; on failure it identifies which required view was absent.
        int id;
        missingId: {
            id = R.id.NIL_CardMain;
            // A null result leaves the block at once, so the ids after a missing one are never
            // looked up.
            CardView NILCardMain = ViewBindings.findChildViewById(rootView, id);
            if (NILCardMain == null) {
                break missingId;
            }

            id = R.id.NIL_TopTitle;
            TextView NILTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (NILTopTitle == null) {
                break missingId;
            }

            id = R.id.NIL_VideoAndImageCard;
            CardView NILVideoAndImageCard = ViewBindings.findChildViewById(rootView, id);
            if (NILVideoAndImageCard == null) {
                break missingId;
            }

            id = R.id.NIL_Image;
            ImageView NILImage = ViewBindings.findChildViewById(rootView, id);
            if (NILImage == null) {
                break missingId;
            }

            id = R.id.NIL_PlayIcon;
            ImageView NILPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (NILPlayIcon == null) {
                break missingId;
            }

            id = R.id.NIL_BottomTitle;
            TextView NILBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (NILBottomTitle == null) {
                break missingId;
            }

            id = R.id.NIL_Description;
            TextView NILDescription = ViewBindings.findChildViewById(rootView, id);
            if (NILDescription == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast needs the layout root to be
            // a ConstraintLayout.
            return new NewsItemLayBinding((ConstraintLayout) rootView, NILCardMain, NILTopTitle, NILVideoAndImageCard, NILImage, NILPlayIcon, NILBottomTitle, NILDescription);
        }
        // For example, an item layout lacking NIL_PlayIcon passes the first four checks and then
        // throws with that resource's name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
