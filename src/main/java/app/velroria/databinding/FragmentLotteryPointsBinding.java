// View binding for res/layout/fragment_lottery_points.xml, in the form the view binding generator gives it.
package app.velroria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Binds the nine views of the lottery points layout by id in bind, and offers the two inflate
 * entry points that feed it. Every field is final and set once in the constructor.
 */
public final class FragmentLotteryPointsBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. bind casts it to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final LinearLayout ownCodeLayout;

    @NonNull
    public final TextView ownCodeText;

    /**
     * bind assigns each found view to a variable of the field's type. The layout must therefore
     * use these widget classes or subclasses, for example an ImageButton here and a Button for
     * codeButton, or the assignment fails with ClassCastException.
     */
    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final LinearLayout inviterArea;

    @NonNull
    public final TextView inviterInfo;

    @NonNull
    public final LinearLayout codeEditArea;

    @NonNull
    public final EditText inviterCodeInput;

    @NonNull
    public final Button codeButton;

    private FragmentLotteryPointsBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreText, @NonNull LinearLayout ownCodeLayout, @NonNull TextView ownCodeText, @NonNull ImageButton shareButton, @NonNull LinearLayout inviterArea, @NonNull TextView inviterInfo, @NonNull LinearLayout codeEditArea, @NonNull EditText inviterCodeInput, @NonNull Button codeButton) {
        this.rootView = rootView;
        this.scoreText = scoreText;
        this.ownCodeLayout = ownCodeLayout;
        this.ownCodeText = ownCodeText;
        this.shareButton = shareButton;
        this.inviterArea = inviterArea;
        this.inviterInfo = inviterInfo;
        this.codeEditArea = codeEditArea;
        this.inviterCodeInput = inviterCodeInput;
        this.codeButton = codeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLotteryPointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach; the caller places getRoot
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLotteryPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false in the inflater call and is done by hand below, so root is the layout's
        // own root view, the one bind expects, not the parent.
        View root = inflater.inflate(R.layout.fragment_lottery_points, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLotteryPointsBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it is still the failing one, which the
        // message below names.
        int id;
        // Lookups run in field order and the first null ends the block, so only a full set of nine
        // views reaches the constructor.
        missingId: {
            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.ownCodeLayout;
            LinearLayout ownCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (ownCodeLayout == null) {
                break missingId;
            }

            id = R.id.ownCodeText;
            TextView ownCodeText = ViewBindings.findChildViewById(rootView, id);
            if (ownCodeText == null) {
                break missingId;
            }

            id = R.id.shareButton;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.inviterArea;
            LinearLayout inviterArea = ViewBindings.findChildViewById(rootView, id);
            if (inviterArea == null) {
                break missingId;
            }

            id = R.id.inviterInfo;
            TextView inviterInfo = ViewBindings.findChildViewById(rootView, id);
            if (inviterInfo == null) {
                break missingId;
            }

            id = R.id.codeEditArea;
            LinearLayout codeEditArea = ViewBindings.findChildViewById(rootView, id);
            if (codeEditArea == null) {
                break missingId;
            }

            id = R.id.inviterCodeInput;
            EditText inviterCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (inviterCodeInput == null) {
                break missingId;
            }

            id = R.id.codeButton;
            Button codeButton = ViewBindings.findChildViewById(rootView, id);
            if (codeButton == null) {
                break missingId;
            }

            // All views were found; the cast still fails if the layout's root is not a
            // LinearLayout.
            return new FragmentLotteryPointsBinding((LinearLayout) rootView, scoreText, ownCodeLayout, ownCodeText, shareButton, inviterArea, inviterInfo, codeEditArea, inviterCodeInput, codeButton);
        }
        // Converts the numeric id to its resource name. For example, a layout lacking codeButton
        // but having everything before it gives a name ending in id/codeButton.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it leaves bind and both inflate methods without being declared.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
