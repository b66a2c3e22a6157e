/*
 * MediaPlayer error handler whose action code picks the host: 0 for a FlashCardViewModel, any
 * other value for a ChildExerciseFragment. Both paths return true, which tells MediaPlayer the
 * error was handled, so no completion callback follows.
 */
package app.flashcard.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import app.velroria.Velroria.R;

import app.velroria.listeners.ActivityInjector;
import app.velroria.listeners.ChildExerciseFragment;

import kotlin.jvm.internal.Intrinsics;


public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final int action;
    public final Object target;

    public ErrorListener(Object obj, int i) {
        action = i;
        target = obj;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int type = action;
        Object obj = target;
        switch (type) {
            case 0:
                FlashCardViewModel viewModel = (FlashCardViewModel) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Setting voiceLoaded means the next click in VoiceClickListener calls playVoice
                // instead of only stopping playback.
                viewModel.voiceLoaded = true;
                if (mediaPlayer != null) {
                    // what and extra are MediaPlayer's error codes, and both are logged under the
                    // view model's tag.
                    String message = "videoOnErrorListener: " + what;
                    String tag = viewModel.tag;
                    Log.d(tag, message);
                    Log.d(tag, "videoOnErrorListener: " + extra);
                }
                return true;
            default:
                ChildExerciseFragment fragment = (ChildExerciseFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Clears the loading state and releases the voice player before the error toast is
                // shown.
                fragment.setLoading(false);
                fragment.releaseVoice();
                ActivityInjector activityInjector = (ActivityInjector) fragment.mActivity;
                if (activityInjector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                Context context = fragment.requireContext();
                // The message text comes from the fragment's context, but the toast is shown on
                // mActivity, which must already be set or the Intrinsics call throws.
                String str = context.getString(R.string.ErrorResponse);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                Toast makeText = Toast.makeText(activityInjector, str, Toast.LENGTH_SHORT);
                makeText.show();
                return true;
        }
    }
}
