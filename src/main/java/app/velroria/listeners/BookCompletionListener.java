/*
 * Handles the end of BookActivity playback, with mode 0 for the video player and any other mode
 * for the audio player. Both paths stop the progress updates, clear subtitles, reset the progress
 * bar to zero and release the finished MediaPlayer; the video path also shows the placeholder, and
 * the audio path resets the play button icon. A null player makes the callback do nothing.
 */
package app.velroria.listeners;

import android.media.MediaPlayer;

import app.velroria.Velroria.R;
import app.velroria.Velroria.view.BookActivity;
import databinding.ActivityBookBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BookCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final BookActivity activity;

    public BookCompletionListener(BookActivity bookActivity, int i) {
        this.mode = i;
        this.activity = bookActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.mode;
        BookActivity bookActivity = this.activity;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                if (mediaPlayer != null) {
                    // Pending progress callbacks are removed before the player is released, so no
                    // queued update runs after this point.
                    bookActivity.handler.removeCallbacks(bookActivity.progressRunnable);
                    bookActivity.showPlaceholder(); // Show placeholder after video completes
                    bookActivity.clearSubtitles();
                    ActivityBookBinding activityBookBinding = bookActivity.binding;
                    if (activityBookBinding != null) {
                        activityBookBinding.progressBar.setProgress(0);
                        // After release this player cannot be reused; later playback needs a new
                        // MediaPlayer.
                        mediaPlayer.release();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                if (mediaPlayer != null) {
                    bookActivity.handler.removeCallbacks(bookActivity.progressRunnable);
                    bookActivity.clearSubtitles();
                    ActivityBookBinding activityBookBinding2 = bookActivity.binding;
                    if (activityBookBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBookBinding2.progressBar.setProgress(0);
                    mediaPlayer.release();
                    ActivityBookBinding activityBookBinding3 = bookActivity.binding;
                    if (activityBookBinding3 != null) {
                        // Only the audio path restores the play icon here; the video path leaves
                        // the icon to showPlaceholder and other code.
                        activityBookBinding3.playButton.setImageResource(R.drawable.ic_play);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
