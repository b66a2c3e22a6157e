/*
 * Keeps ChildExerciseFragment's exercise UI in step with its ExoPlayer by listening to player
 * events. Errors stop playback, log the error code, name and message, and show the localized error
 * text; playing-state changes swap the play/pause icon; playback-state changes drive the loading
 * indicator, size the seek bar and set up controls when ready, and reset the current part when
 * playback ends. Every branch touching the binding throws if the fragment's binding is not set, so
 * events must not arrive before the view is bound.
 */
package app.velroria.listeners;

import android.util.Log;

import app.velroria.Velroria.R;
import app.velroria.Velroria.databinding.FragmentChildExerciseBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import kotlin.jvm.internal.Intrinsics;
import utils.ChatUtilsKt;

public final class PlayerEventListener implements Player.Listener {
    public final ChildExerciseFragment fragment;

    public PlayerEventListener(ChildExerciseFragment childExerciseFragment) {
        this.fragment = childExerciseFragment;
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        ChildExerciseFragment childExerciseFragment = this.fragment;
        // Loading is cleared before stopPlayback so the loading state does not stay on after a
        // failed load.
        childExerciseFragment.setLoading(false);
        childExerciseFragment.stopPlayback();
        String str = childExerciseFragment.tag;
        Log.e(str, "videoOnErrorListener: " + playbackException.errorCode);
        Log.e(str, "videoOnErrorListener: ".concat(playbackException.getErrorCodeName()));
        Log.e(str, "videoOnErrorListener: " + playbackException.getMessage());
        // mActivity must be set; showMessage is given the activity, while the text comes from
        // requireContext, which throws if the fragment is detached.
        BaseActivity activity = childExerciseFragment.mActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        String string = childExerciseFragment.requireContext().getString(R.string.ErrorResponse);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ChatUtilsKt.showMessage(activity, string, null, false, false, 60);
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        ChildExerciseFragment childExerciseFragment = this.fragment;
        // isPlaying true always shows the pause icon, whatever the playback state.
        if (z) {
            FragmentChildExerciseBinding exerciseBinding = childExerciseFragment.binding;
            if (exerciseBinding != null) {
                exerciseBinding.playPauseBtn.setImageResource(R.drawable.ic_pause);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ExoPlayer exoPlayer = childExerciseFragment.exoPlayer;
        // Keep the current icon while the player is buffering
        if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_BUFFERING) {
            return;
        }
        FragmentChildExerciseBinding exerciseBinding2 = childExerciseFragment.binding;
        if (exerciseBinding2 != null) {
            exerciseBinding2.playPauseBtn.setImageResource(R.drawable.ic_play);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        ChildExerciseFragment childExerciseFragment = this.fragment;
        Log.d(childExerciseFragment.tag, "FAKOL : " + state);
        String str = childExerciseFragment.tag;
        // Readiness ends loading and syncs the icon: playing shows pause, otherwise play is shown
        // unless the player reports buffering.
        if (state == Player.STATE_READY) {
            Log.d(str, "STATE_READY");
            childExerciseFragment.setLoading(false);
            ExoPlayer playerBase = childExerciseFragment.exoPlayer;
            if (playerBase != null) {
                if (playerBase.isPlaying()) {
                    FragmentChildExerciseBinding exerciseBinding = childExerciseFragment.binding;
                    if (exerciseBinding != null) {
                        exerciseBinding.playPauseBtn.setImageResource(R.drawable.ic_pause);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ExoPlayer exoPlayer = childExerciseFragment.exoPlayer;
                    if (!(exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_BUFFERING)) {
                        FragmentChildExerciseBinding exerciseBinding2 = childExerciseFragment.binding;
                        if (exerciseBinding2 != null) {
                            exerciseBinding2.playPauseBtn.setImageResource(R.drawable.ic_play);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
            // Progress updates start and the seek bar is sized on every transition to READY, and
            // setupControls runs each time as well.
            childExerciseFragment.updateProgress();
            FragmentChildExerciseBinding exerciseBinding3 = childExerciseFragment.binding;
            if (exerciseBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ExoPlayer exoPlayer2 = childExerciseFragment.exoPlayer;
            // The player must exist here even when the block above skipped it; checkNotNull throws
            // if exoPlayer is null.
            Intrinsics.checkNotNull(exoPlayer2);
            // getDuration returns a long in milliseconds, cast to int for the seek bar; e.g. a
            // 2-minute clip sets a max of 120000.
            exerciseBinding3.playersSeekBar.setMax((int) exoPlayer2.getDuration());
            childExerciseFragment.setupControls();
        }
        // IDLE is only logged and changes no UI.
        if (state == Player.STATE_IDLE) {
            Log.d(str, "STATE_IDLE");
        }
        if (state == Player.STATE_BUFFERING) {
            Log.d(str, "STATE_BUFFERING");
            // Buffering turns loading on; the next READY turns it off again.
            childExerciseFragment.setLoading(true);
        }
        if (state == Player.STATE_ENDED) {
            Log.d(str, "STATE_ENDED");
            // Progress updates are cancelled first so none run after the player stops.
            childExerciseFragment.handler.removeCallbacks(childExerciseFragment.progressUpdater);
            childExerciseFragment.stopPlayback();
            // videoPartIndex is reset to -1 before highlightCurrentPart runs, so that call works
            // from the reset index.
            childExerciseFragment.videoPartIndex = -1;
            childExerciseFragment.highlightCurrentPart();
        }
    }
}
