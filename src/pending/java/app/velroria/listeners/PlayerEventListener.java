package app.velroria.listeners;

import android.util.Log;

import app.velroria.Velroria.R;
import binding.FragmentExerciseBinding;
import c5.d2_2;
import c5.e_2;
import c5.h0_2;
import c5.p_2;
import kotlin.jvm.internal.Intrinsics;
import utils.ChatUtilsKt;

public final class PlayerEventListener implements d2_2 {
    public final ChildExerciseFragment player;

    public PlayerEventListener(ChildExerciseFragment childExerciseFragment) {
        this.player = childExerciseFragment;
    }

    @Override
    public final void L(p_2 playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        int i = ChildExerciseFragment.DEFAULT_INDEX;
        ChildExerciseFragment childExerciseFragment = this.player;
        childExerciseFragment.setLoading(false);
        childExerciseFragment.stopPlayback();
        String str = childExerciseFragment.tag;
        Log.e(str, "videoOnErrorListener: " + playbackException.w);
        Log.e(str, "videoOnErrorListener: ".concat(playbackException.a()));
        Log.e(str, "videoOnErrorListener: " + playbackException.getMessage());
        ActivityInjector activityInjector = childExerciseFragment.activity;
        if (activityInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        String string = childExerciseFragment.X().getString(R.string.ErrorResponse);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ChatUtilsKt.showMessage(activityInjector, string, null, false, false, 60);
    }

    @Override
    public final void R(boolean z) {
        ChildExerciseFragment childExerciseFragment = this.player;
        if (z) {
            FragmentExerciseBinding fragmentExerciseBinding = childExerciseFragment.binding;
            if (fragmentExerciseBinding != null) {
                fragmentExerciseBinding.playButton.setImageResource(R.drawable.ic_pause);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        h0_2 exoPlayer = childExerciseFragment.exoPlayer;
        // Keep the current icon while the player is buffering
        if (exoPlayer != null && exoPlayer.n() == 2) {
            return;
        }
        FragmentExerciseBinding fragmentExerciseBinding2 = childExerciseFragment.binding;
        if (fragmentExerciseBinding2 != null) {
            fragmentExerciseBinding2.playButton.setImageResource(R.drawable.ic_play);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void y(int state) {
        ChildExerciseFragment childExerciseFragment = this.player;
        Log.d(childExerciseFragment.tag, "FAKOL : " + state);
        String str = childExerciseFragment.tag;
        if (state == 3) {
            Log.d(str, "STATE_READY");
            childExerciseFragment.setLoading(false);
            e_2 playerBase = childExerciseFragment.exoPlayer;
            if (playerBase != null) {
                if (app.velroria.Velroria.R()) {
                    FragmentExerciseBinding fragmentExerciseBinding = childExerciseFragment.binding;
                    if (fragmentExerciseBinding != null) {
                        fragmentExerciseBinding.playButton.setImageResource(R.drawable.ic_pause);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    h0_2 exoPlayer = childExerciseFragment.exoPlayer;
                    if (!(exoPlayer != null && exoPlayer.n() == 2)) {
                        FragmentExerciseBinding fragmentExerciseBinding2 = childExerciseFragment.binding;
                        if (fragmentExerciseBinding2 != null) {
                            fragmentExerciseBinding2.playButton.setImageResource(R.drawable.ic_play);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
            childExerciseFragment.updateProgress();
            FragmentExerciseBinding fragmentExerciseBinding3 = childExerciseFragment.binding;
            if (fragmentExerciseBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            h0_2 exoPlayer2 = childExerciseFragment.exoPlayer;
            Intrinsics.checkNotNull(exoPlayer2);
            fragmentExerciseBinding3.progressBar.setMax((int) exoPlayer2.E());
            childExerciseFragment.setupControls();
        }
        if (state == 1) {
            Log.d(str, "STATE_IDLE");
        }
        if (state == 2) {
            Log.d(str, "STATE_BUFFERING");
            childExerciseFragment.setLoading(true);
        }
        if (state == 4) {
            Log.d(str, "STATE_ENDED");
            childExerciseFragment.handler.removeCallbacks(childExerciseFragment.progressUpdater);
            childExerciseFragment.stopPlayback();
            childExerciseFragment.videoPartIndex = -1;
            childExerciseFragment.highlightCurrentPart();
        }
    }
}
