// The views of a child exercise part row (res/layout/child_exercise_parts_list_layout.xml), under the name the
// part row holder keeps them (CourseCardHolder); ChildExercisePartsListLayoutBinding binds them.
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.velroria.Velroria.helpers.CustomTextView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Abstract and without inflate or bind, so a subclass supplies the lookups and passes the found
 * views to the constructor.
 */
public abstract class CourseCardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the public child views.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView enTxt;

    @NonNull
    public final CustomTextView faTxt;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final RelativeLayout imageLay;

    @NonNull
    public final LinearLayout textsLay;

    @NonNull
    public final RelativeLayout videoLay;

    /**
     * An ExoPlayer PlayerView; this class stores it without attaching any player.
     */
    @NonNull
    public final PlayerView videoPlayer;

    @NonNull
    public final CardView videoPlayerCard;

    /**
     * Package-private, so only classes in this package can construct it, through a subclass's
     * super call.
     */
    CourseCardBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView enTxt, @NonNull CustomTextView faTxt, @NonNull AppCompatImageView image, @NonNull RelativeLayout imageLay, @NonNull LinearLayout textsLay, @NonNull RelativeLayout videoLay, @NonNull PlayerView videoPlayer, @NonNull CardView videoPlayerCard) {
        // Stores each argument as given; no null check happens here, the @NonNull marks only state
        // the contract.
        this.rootView = rootView;
        this.enTxt = enTxt;
        this.faTxt = faTxt;
        this.image = image;
        this.imageLay = imageLay;
        this.textsLay = textsLay;
        this.videoLay = videoLay;
        this.videoPlayer = videoPlayer;
        this.videoPlayerCard = videoPlayerCard;
    }

    /**
     * Returns the root given to the constructor, typed as ConstraintLayout, narrowing the
     * ViewBinding return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
