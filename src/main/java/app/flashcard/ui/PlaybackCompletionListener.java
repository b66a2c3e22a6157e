/*
 * MediaPlayer completion handler for a FlashCardViewModel's voice button. When playback finishes,
 * it sets the button to state 0, rewinds the player to the start, and then stops playback through
 * the view model.
 */
package app.flashcard.ui;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FlashCardViewModel host;
    public final ImageView imageView;

    public PlaybackCompletionListener(FlashCardViewModel flashCardViewModel, AppCompatImageView appCompatImageView) {
        host = flashCardViewModel;
        imageView = appCompatImageView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        FlashCardViewModel viewModel = host;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        ImageView button = imageView;
        Intrinsics.checkNotNullParameter(button, "$this_startPlay");
        // With a null player every step is skipped, so the button keeps its current state.
        if (mediaPlayer != null) {
            viewModel.setVoiceButtonState(button, 0);
            mediaPlayer.seekTo(0);
            viewModel.stopPlayback();
        }
    }
}
