/*
 * Prepared callback that starts voice playback once MediaPlayer is ready, with the action code
 * picking the host: 0 for a FlashCardViewModel, any other value for a FlashCardFragment. Each path
 * starts the host's player, sets the button to state 1, sets a progress control's maximum to the
 * track duration in milliseconds, and starts progress updates.
 */
package app.flashcard.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import binding.FlashCardBinding;

import app.velroria.flashcard.FlashCardFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int action;
    public final Object target;
    public final ImageView imageView;

    public PlaybackPreparedListener(Object obj, ImageView imageView, int i) {
        action = i;
        target = obj;
        this.imageView = imageView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = action;
        ImageView button = imageView;
        Object obj = target;
        switch (i) {
            case 0:
                FlashCardViewModel viewModel = (FlashCardViewModel) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(button, "$this_startPlay");
                // Starts the player stored in the view model's field, while the duration below is
                // read from the callback's own argument.
                MediaPlayer player = viewModel.mediaPlayer;
                if (player != null) {
                    player.start();
                }
                viewModel.setVoiceButtonState(button, 1);
                ProgressBar progressBar = viewModel.controls.progressBar;
                Integer voiceDuration = mediaPlayer != null ? Integer.valueOf(mediaPlayer.getDuration()) : null;
                // The duration is null only when the callback's player is null, and checkNotNull
                // then throws before the progress bar is touched.
                Intrinsics.checkNotNull(voiceDuration);
                progressBar.setMax(voiceDuration.intValue());
                // Pending posts of the runnable are removed before a new one is posted, so
                // repeated prepares leave one update loop queued; the first update runs after 100
                // ms.
                viewModel.handler.removeCallbacks(viewModel.playbackRunnable);
                MediaPlayer currentPlayer = viewModel.mediaPlayer;
                if (currentPlayer != null) {
                    viewModel.controls.progressBar.setProgress(currentPlayer.getCurrentPosition());
                }
                viewModel.handler.postDelayed(viewModel.playbackRunnable, 100L);
                return;
            default:
                FlashCardFragment flashCardFragment = (FlashCardFragment) obj;
                Intrinsics.checkNotNullParameter(flashCardFragment, "this$0");
                Intrinsics.checkNotNullParameter(button, "$voiceBtn");
                FlashCardBinding flashCardBinding = flashCardFragment.binding;
                if (flashCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The seek bar is shown before its maximum is set, and the fragment's binding must
                // exist at both reads, or Intrinsics throws.
                flashCardBinding.voiceSeekBar.setVisibility(View.VISIBLE);
                FlashCardBinding seekBinding = flashCardFragment.binding;
                if (seekBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MediaPlayer fragmentPlayer = flashCardFragment.mediaPlayer;
                // On this path the duration comes from the fragment's mediaPlayer field, not the
                // callback's argument, and a null field makes checkNotNull throw.
                Integer duration = fragmentPlayer != null ? Integer.valueOf(fragmentPlayer.getDuration()) : null;
                Intrinsics.checkNotNull(duration);
                seekBinding.voiceSeekBar.setMax(duration.intValue());
                MediaPlayer startPlayer = flashCardFragment.mediaPlayer;
                if (startPlayer != null) {
                    startPlayer.start();
                }
                // After start, the button is set to state 1 and progress tracking is handed to the
                // fragment's updateProgress.
                flashCardFragment.setVoiceButtonState(button, 1);
                flashCardFragment.updateProgress();
                return;
        }
    }
}
