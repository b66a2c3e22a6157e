// View binding for res/layout/fragment_news.xml, in the form the view binding generator gives it.
package databinding;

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
 * Binds the news screen: a root LinearLayout with a description TextView and a RecyclerView. Both
 * must be found for bind to return.
 */
public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionText;

    /**
     * The field keeps the id's own name, recyclerView, matching R.id.recyclerView in bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so parent's LayoutParams still apply, and it is added to
        // parent only when attachToParent is true. parent must be non-null then.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        int id;
        // descriptionText is looked up before recyclerView, so when both are missing the message
        // names descriptionText.
        missingId: {
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires the inflated root to be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new FragmentNewsBinding((LinearLayout) rootView, descriptionText, recyclerView);
        }
        // The full resource name of the first missing id, such as one ending in id/recyclerView,
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
