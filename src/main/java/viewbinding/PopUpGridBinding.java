// View binding for res/layout/pop_up_grid_lay.xml, in the form the view binding generator gives it.
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds the inflated popup grid row and its two required children, an image and a text view.
 * Instances come from bind, either directly or through inflate, or from the public five-argument
 * constructor.
 */
public final class PopUpGridBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    // the name the lesson grid reads for the row's root
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private PopUpGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        // Both fields point to the same view, so getRoot() and the public root field always agree.
        this.root = rootView;
        this.image = image;
        this.text = text;
    }

    // the form the lesson grid builds it in (the last two arguments, the merged binding's kind, are not used)
    public PopUpGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image, @NonNull TextView text, int kind, int flags) {
        this(rootView, image, text);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUpGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the call returns the row itself and not the parent, then
        // adds the row by hand; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.pop_up_grid_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpGridBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so on a failure the labelled block breaks out
        // with id naming the first missing child: with the image present and the text absent, the
        // message names PUGL_Txt.
        missingId: {
            id = R.id.PUGL_Img;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.PUGL_Txt;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a RelativeLayout; any other root fails with
            // ClassCastException.
            return new PopUpGridBinding((RelativeLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
