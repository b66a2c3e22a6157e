// View binding for res/layout/book_list_item_layout.xml, in the form the view binding generator gives it
// (with root, the name the book row holder reads).
package layoutitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds the views of one book row. Obtain it through inflate or bind; the constructor is private
 * and takes views that have already been found.
 */
public final class LayoutItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView mediaType;

    @NonNull
    public final TextView grade;

    private LayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mainLayout, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView mediaType, @NonNull TextView grade) {
        this.rootView = rootView;
        // root and rootView point to the same RelativeLayout, so the public field and getRoot()
        // always return one object.
        this.root = rootView;
        this.mainLayout = mainLayout;
        this.image = image;
        this.title = title;
        this.mediaType = mediaType;
        this.grade = grade;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind receives the inflated row itself, not the parent. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.book_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id to id before searching. Breaking out of this labeled block
        // therefore leaves id naming the first view that was not found.
        missingId: {
            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.mediaType;
            TextView mediaType = ViewBindings.findChildViewById(rootView, id);
            if (mediaType == null) {
                break missingId;
            }

            id = R.id.grade;
            TextView grade = ViewBindings.findChildViewById(rootView, id);
            if (grade == null) {
                break missingId;
            }

            // Reached only when all five children exist. The cast throws ClassCastException if the
            // layout's root is not a RelativeLayout.
            return new LayoutItemBinding((RelativeLayout) rootView, mainLayout, image, title, mediaType, grade);
        }
        // The lookup order decides what is reported: with both title and grade missing, the
        // message names title. getResourceName gives the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
