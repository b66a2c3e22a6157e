// View binding for res/layout/child_exercise_item_lay.xml, in the form the view binding generator gives it.
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds the row's RelativeLayout root and its one button, which bind looks up by the id
 * CEIL_Button. bind throws rather than return a binding without the button.
 */
public final class ChildExerciseItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    // the name the child exercise row holder reads
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatButton button;

    private ChildExerciseItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button) {
        this.rootView = rootView;
        // root and rootView are the same object, so getRoot() and root give one view.
        this.root = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // the form the child exercise adapter calls: not attached to the parent
    @NonNull
    public static ChildExerciseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ChildExerciseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the inflater returns the row itself, with layout
        // params from parent, rather than parent. Attaching, when asked, happens right after
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.child_exercise_item_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildExerciseItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.CEIL_Button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the row's root is not a RelativeLayout.
            return new ChildExerciseItemBinding((RelativeLayout) rootView, button);
        }
        // This is reached only through the break, so id is the one whose lookup returned null.
        // getResourceName turns it into a name ending in id/CEIL_Button for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
