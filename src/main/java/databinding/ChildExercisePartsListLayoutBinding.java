// View binding for res/layout/child_exercise_parts_list_layout.xml, in the form the view binding generator gives it
// (its constructor public, ChildExercisePartAdapter binds the row itself; the views are kept in CourseCardBinding).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import app.velroria.Velroria.helpers.CustomTextView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Adds only the factory methods; the view fields and getRoot come from CourseCardBinding, so a
 * bound row can be handled through either type.
 */
public final class ChildExercisePartsListLayoutBinding extends CourseCardBinding {
    /**
     * Passes the views unchanged to the package-private superclass constructor, which stores them
     * in the same order.
     */
    public ChildExercisePartsListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView enTxt, @NonNull CustomTextView faTxt, @NonNull AppCompatImageView image, @NonNull RelativeLayout imageLay, @NonNull LinearLayout textsLay, @NonNull RelativeLayout videoLay, @NonNull PlayerView videoPlayer, @NonNull CardView videoPlayerCard) {
        super(rootView, enTxt, faTxt, image, imageLay, textsLay, videoLay, videoPlayer, videoPlayerCard);
    }

    @NonNull
    public static ChildExercisePartsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without a container's layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildExercisePartsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured after inflating, so true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.child_exercise_parts_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildExercisePartsListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so a break leaves it on the first view not found; views
        // after it are not searched.
        missingId: {
            id = R.id.PECLL_EnTxt;
            // Lookups cover the root's descendants only, never rootView itself.
            CustomTextView enTxt = ViewBindings.findChildViewById(rootView, id);
            if (enTxt == null) {
                break missingId;
            }

            id = R.id.PECLL_FaTxt;
            CustomTextView faTxt = ViewBindings.findChildViewById(rootView, id);
            if (faTxt == null) {
                break missingId;
            }

            id = R.id.PECLL_Image;
            // Image, video and text views are all required: any one missing aborts binding with
            // the exception below.
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.PECLL_ImageLay;
            RelativeLayout imageLay = ViewBindings.findChildViewById(rootView, id);
            if (imageLay == null) {
                break missingId;
            }

            id = R.id.PECLL_TextsLay;
            LinearLayout textsLay = ViewBindings.findChildViewById(rootView, id);
            if (textsLay == null) {
                break missingId;
            }

            id = R.id.PECLL_VideoLay;
            RelativeLayout videoLay = ViewBindings.findChildViewById(rootView, id);
            if (videoLay == null) {
                break missingId;
            }

            id = R.id.PECLL_VideoPlayer;
            // The ExoPlayer PlayerView is found like any other view; bind attaches no player to
            // it.
            PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.PECLL_VideoPlayerCard;
            // The card around the player is looked up last, so it is reported only when every
            // other view exists.
            CardView videoPlayerCard = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerCard == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, as CourseCardBinding stores it, or the cast
            // throws.
            return new ChildExercisePartsListLayoutBinding((ConstraintLayout) rootView, enTxt, faTxt, image, imageLay, textsLay, videoLay, videoPlayer, videoPlayerCard);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
