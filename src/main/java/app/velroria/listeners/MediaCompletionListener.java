package app.velroria.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import app.velroria.Velroria.view.ChatActivity;
import app.velroria.flashcard.FlashCardFragment;

import app.velroria.Velroria.databinding.FragmentChildExerciseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared completion callback for three screens; kind picks the screen: 0 chat, 1 child exercise,
 * anything else flash cards.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;

    /**
     * Must be the type that kind expects, or the cast in onCompletion throws ClassCastException.
     */
    public final Object target;

    public MediaCompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // A null mediaPlayer leaves every screen untouched.
        switch (kind) {
            case 0:
                ChatActivity chatActivity = (ChatActivity) target;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                Log.e("ChatActivity", "onCompletion");
                if (mediaPlayer != null) {
                    chatActivity.stopPlaying();
                    return;
                }
                return;
            case 1:
                ChildExerciseFragment childExerciseFragment = (ChildExerciseFragment) target;
                Intrinsics.checkNotNullParameter(childExerciseFragment, "this$0");
                if (mediaPlayer != null) {
                    // Stop the progress updater first so it cannot move the seek bar again after
                    // the reset below.
                    Handler handler = childExerciseFragment.handler;
                    Runnable runnable = childExerciseFragment.progressUpdater;
                    handler.removeCallbacks(runnable);
                    // -1 selects no part, so highlightCurrentPart clears the highlight.
                    childExerciseFragment.voicePartIndex = -1;
                    childExerciseFragment.highlightCurrentPart();

                    FragmentChildExerciseBinding exerciseBinding = childExerciseFragment.binding;
                    if (exerciseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    exerciseBinding.playersSeekBar.setProgress(0);

                    childExerciseFragment.releaseVoice();
                    return;
                }
                return;
            default:
                FlashCardFragment flashCardFragment = (FlashCardFragment) target;
                Intrinsics.checkNotNullParameter(flashCardFragment, "this$0");
                Log.d("FlashCardFragment", "onCompletion");
                if (mediaPlayer != null) {
                    flashCardFragment.stopPlayback();
                    return;
                }
                return;
        }
    }
}
