/*
 * Starts playback once a MediaPlayer is prepared, for three targets chosen by mode: mode 0 the
 * video view of BookActivity, mode 1 its audio player, and any other mode the voice player of
 * ChildExerciseFragment. Each path seeks to the position its owner saved, starts playback, swaps
 * the play control to the pause icon, starts progress updates and sizes the progress control to
 * the media duration, then records what is now ready. The two audio paths do this only when a
 * player is passed. The target is stored as Object and cast per mode, so the caller must pair each
 * mode with the matching owner type.
 */
package app.velroria.listeners;

import android.media.MediaPlayer;

import app.velroria.Velroria.R;
import app.velroria.Velroria.view.BookActivity;
import databinding.ActivityBookBinding;
import app.velroria.Velroria.databinding.FragmentChildExerciseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPreparedHandler implements MediaPlayer.OnPreparedListener {
    public final int mode;
    /**
     * Holds a BookActivity for modes 0 and 1 and a ChildExerciseFragment otherwise; a mismatched
     * pairing throws ClassCastException in onPrepared.
     */
    public final Object target;

    public MediaPreparedHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                BookActivity bookActivity = (BookActivity) obj;
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                ActivityBookBinding activityBookBinding = bookActivity.binding;
                if (activityBookBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Video is driven through the VideoView, not the passed player, and is sought to
                // videoPosition before start so it resumes where it stopped; a position of 0 plays
                // from the beginning.
                activityBookBinding.videoView.seekTo(bookActivity.videoPosition);
                ActivityBookBinding activityBookBinding2 = bookActivity.binding;
                if (activityBookBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBookBinding2.videoView.start();
                bookActivity.setPlayButtonState(false);
                ActivityBookBinding activityBookBinding3 = bookActivity.binding;
                if (activityBookBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBookBinding3.playButton.setImageResource(R.drawable.ic_pause);
                // Progress updates start before the bar's range is set; setMax then takes the
                // duration in milliseconds, e.g. a 90-second video sets a max of 90000.
                bookActivity.updateProgress();
                ActivityBookBinding activityBookBinding4 = bookActivity.binding;
                if (activityBookBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int duration = activityBookBinding4.videoView.getDuration();
                activityBookBinding4.progressBar.setMax(duration);
                // mediaMode is set last, once playback has started and the controls are updated.
                bookActivity.mediaMode = MediaMode.Video;
                return;
            case 1:
                BookActivity bookActivity2 = (BookActivity) obj;
                Intrinsics.checkNotNullParameter(bookActivity2, "this$0");
                // The audio path does nothing when no player is passed, leaving audioPrepared and
                // mediaMode as they were.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(bookActivity2.audioPosition);
                    mediaPlayer.start();
                    bookActivity2.setPlayButtonState(false);
                    ActivityBookBinding activityBookBinding5 = bookActivity2.binding;
                    if (activityBookBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBookBinding5.playButton.setImageResource(R.drawable.ic_pause);
                    bookActivity2.updateProgress();
                    ActivityBookBinding activityBookBinding6 = bookActivity2.binding;
                    if (activityBookBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBookBinding6.progressBar.setMax(mediaPlayer.getDuration());
                    bookActivity2.mediaMode = MediaMode.Voice;
                    // audioPrepared is set only after playback has begun and the bar is sized.
                    bookActivity2.audioPrepared = true;
                }
                return;
            default:
                ChildExerciseFragment childExerciseFragment = (ChildExerciseFragment) obj;
                Intrinsics.checkNotNullParameter(childExerciseFragment, "this$0");
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(childExerciseFragment.voicePosition);
                    mediaPlayer.start();
                    // Loading is cleared as soon as playback starts, before the icon and seek bar
                    // are updated.
                    childExerciseFragment.setLoading(false);
                    FragmentChildExerciseBinding exerciseBinding = childExerciseFragment.binding;
                    if (exerciseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    exerciseBinding.playPauseBtn.setImageResource(R.drawable.ic_pause);
                    childExerciseFragment.updateProgress();
                    FragmentChildExerciseBinding exerciseBinding2 = childExerciseFragment.binding;
                    if (exerciseBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    exerciseBinding2.playersSeekBar.setMax(mediaPlayer.getDuration());
                    // voiceReady is set before setupControls runs, so the controls are wired with
                    // the voice already marked ready.
                    childExerciseFragment.voiceReady = true;
                    childExerciseFragment.setupControls();
                }
                return;
        }
    }
}
