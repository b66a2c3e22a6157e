// View binding for res/layout/activity_book.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Besides one field per looked-up view it exposes aliases: several public fields point at the same
 * view objects, and two more are derived from the views' parents.
 */
public final class ActivityBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as its own binding over the included header view rather than held as a raw View.
     */
    @NonNull
    public final Header2LayBinding header;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final ImageView videoPlaceholder;

    @NonNull
    public final ImageButton videoPlayBtn;

    @NonNull
    public final TextView sessionEnTxt;

    @NonNull
    public final TextView sessionFaTxt;

    @NonNull
    public final SeekBar playersSeekBar;

    @NonNull
    public final ImageButton prevSession;

    @NonNull
    public final ImageButton prevSec;

    @NonNull
    public final ImageButton playPause;

    @NonNull
    public final ProgressBar playPauseProgress;

    @NonNull
    public final ImageButton nextSec;

    @NonNull
    public final ImageButton nextSession;

    @NonNull
    public final ImageButton playSound;

    // the views under the names the book player's listeners use
    @NonNull
    public final ImageButton playButton;

    /**
     * Same SeekBar object as playersSeekBar, so changes through either name act on one view.
     */
    @NonNull
    public final SeekBar progressBar;

    /**
     * Same view as sessionEnTxt; translationText below is likewise sessionFaTxt.
     */
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView translationText;

    // the audio player's seek bar and buttons, and the subtitles' scroll view (BookClickListener)
    @NonNull
    public final View audioLayout;

    /**
     * The parent of playPause, resolved once in the constructor.
     */
    @NonNull
    public final View audioPanel;

    /**
     * Not a bound layout: its getRoot walks up from sessionEnTxt on every call.
     */
    @NonNull
    public final ViewBinding subtitleContainer;

    /**
     * Takes only the fifteen bound views; the alias fields are all assigned from these arguments
     * rather than found by id.
     */
    private ActivityBookBinding(@NonNull LinearLayout rootView, @NonNull Header2LayBinding header, @NonNull VideoView videoView, @NonNull ImageView videoPlaceholder, @NonNull ImageButton videoPlayBtn, @NonNull TextView sessionEnTxt, @NonNull TextView sessionFaTxt, @NonNull SeekBar playersSeekBar, @NonNull ImageButton prevSession, @NonNull ImageButton prevSec, @NonNull ImageButton playPause, @NonNull ProgressBar playPauseProgress, @NonNull ImageButton nextSec, @NonNull ImageButton nextSession, @NonNull ImageButton playSound) {
        this.rootView = rootView;
        this.header = header;
        this.videoView = videoView;
        this.videoPlaceholder = videoPlaceholder;
        this.videoPlayBtn = videoPlayBtn;
        this.sessionEnTxt = sessionEnTxt;
        this.sessionFaTxt = sessionFaTxt;
        this.playersSeekBar = playersSeekBar;
        this.prevSession = prevSession;
        this.prevSec = prevSec;
        this.playPause = playPause;
        this.playPauseProgress = playPauseProgress;
        this.nextSec = nextSec;
        this.nextSession = nextSession;
        this.playSound = playSound;
        // playButton is the playPause button under a second name, not a separate view.
        this.playButton = playPause;
        this.progressBar = playersSeekBar;
        this.contentText = sessionEnTxt;
        this.translationText = sessionFaTxt;
        // audioLayout is the seek bar itself, a third name for playersSeekBar after progressBar.
        this.audioLayout = playersSeekBar;
        // getParent returns a ViewParent, hence the cast; the panel is fixed at bind time and does
        // not follow later reparenting of the button.
        this.audioPanel = (View) playPause.getParent();
        // The lambda serves as the ViewBinding's getRoot, so the grandparent of sessionEnTxt is
        // looked up each time it is asked for, not stored.
        this.subtitleContainer = () -> (View) sessionEnTxt.getParent().getParent();
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so passing true with a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.activity_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that, on break, it names the first missing view in this
        // sequence; the header comes first.
        missingId: {
            id = R.id.header;
            // Found as a plain View, then wrapped by Header2LayBinding.bind before the next lookup
            // runs.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            Header2LayBinding binding_header = Header2LayBinding.bind(header);

            id = R.id.videoView;
            // Lookups search the root's descendants only, never rootView itself.
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.videoPlaceholder;
            ImageView videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (videoPlaceholder == null) {
                break missingId;
            }

            id = R.id.videoPlayBtn;
            ImageButton videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayBtn == null) {
                break missingId;
            }

            id = R.id.sessionEnTxt;
            TextView sessionEnTxt = ViewBindings.findChildViewById(rootView, id);
            if (sessionEnTxt == null) {
                break missingId;
            }

            id = R.id.sessionFaTxt;
            TextView sessionFaTxt = ViewBindings.findChildViewById(rootView, id);
            if (sessionFaTxt == null) {
                break missingId;
            }

            id = R.id.playersSeekBar;
            SeekBar playersSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (playersSeekBar == null) {
                break missingId;
            }

            id = R.id.prevSession;
            ImageButton prevSession = ViewBindings.findChildViewById(rootView, id);
            if (prevSession == null) {
                break missingId;
            }

            id = R.id.prevSec;
            ImageButton prevSec = ViewBindings.findChildViewById(rootView, id);
            if (prevSec == null) {
                break missingId;
            }

            id = R.id.playPause;
            ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.playPauseProgress;
            ProgressBar playPauseProgress = ViewBindings.findChildViewById(rootView, id);
            if (playPauseProgress == null) {
                break missingId;
            }

            id = R.id.nextSec;
            ImageButton nextSec = ViewBindings.findChildViewById(rootView, id);
            if (nextSec == null) {
                break missingId;
            }

            id = R.id.nextSession;
            ImageButton nextSession = ViewBindings.findChildViewById(rootView, id);
            if (nextSession == null) {
                break missingId;
            }

            id = R.id.playSound;
            ImageButton playSound = ViewBindings.findChildViewById(rootView, id);
            if (playSound == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which throws if the layout's root is another type.
            return new ActivityBookBinding((LinearLayout) rootView, binding_header, videoView, videoPlaceholder, videoPlayBtn, sessionEnTxt, sessionFaTxt, playersSeekBar, prevSession, prevSec, playPause, playPauseProgress, nextSec, nextSession, playSound);
        }
        // The numeric id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
