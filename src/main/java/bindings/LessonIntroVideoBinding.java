// The views of the lesson intro's inline video (flashcard.LessonIntroFragment): the player, its play
// button and the thumbnail shown until it plays.
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Unlike the generated bindings, this has no inflate or bind. Callers build it from views they
 * found themselves, and nothing here checks those views for null.
 */
public final class LessonIntroVideoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final PlayerView lessonInitialVideoView;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageView thumbnailImage;

    public LessonIntroVideoBinding(@NonNull View rootView, @NonNull PlayerView lessonInitialVideoView, @NonNull ImageButton playButton, @NonNull ImageView thumbnailImage) {
        this.rootView = rootView;
        this.lessonInitialVideoView = lessonInitialVideoView;
        this.playButton = playButton;
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
