/*
 * Handles MediaPlayer errors in BookActivity, with mode 0 for video and any other mode for audio.
 * The video path, when a player is passed, resets the play button, shows the placeholder and logs
 * both error codes, then shows the localized ErrorResponse text through showMessage; the audio
 * path resets the play button, releases the audio and shows the same text as a short Toast.
 */
package app.velroria.listeners;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import app.velroria.Velroria.R;
import app.velroria.Velroria.view.BookActivity;
import kotlin.jvm.internal.Intrinsics;
import utils.ChatUtilsKt;

public final class BookErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;
    public final BookActivity activity;

    public BookErrorListener(BookActivity bookActivity, int i) {
        this.mode = i;
        this.activity = bookActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        int i3 = this.mode;
        BookActivity bookActivity = this.activity;

        switch (i3) {
            case 0:
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                // For video, the UI reset and logging happen only when a player is given, but the
                // message is shown either way.
                if (mediaPlayer != null) {
                    bookActivity.setPlayButtonState(false);
                    bookActivity.showPlaceholder();
                    Log.e("BookActivity", "videoOnErrorListener: " + i);
                    Log.e("BookActivity", "videoOnErrorListener: " + i2);
                }
                String string = bookActivity.getResources().getString(R.string.ErrorResponse);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ChatUtilsKt.showMessage(bookActivity, string, null, false, false, 60);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // its completion listener.
                return true;
            default:
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                bookActivity.setPlayButtonState(false);
                bookActivity.releaseAudio();
                String string2 = bookActivity.getResources().getString(R.string.ErrorResponse);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                Toast.makeText(bookActivity, string2, Toast.LENGTH_SHORT).show();
                return true;
        }
    }
}
