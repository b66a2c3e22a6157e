/*
 * Routes clicks from BookActivity's controls back to that activity; the integer mode fixed at
 * construction picks the action. Modes 0 to 4 close the screen, toggle video, switch to audio
 * playback, toggle the translation and toggle the subtitle panel, and any other mode toggles the
 * text size of the content and translation views. Branches that touch views read the activity's
 * binding first and throw if it is not set yet, so the listener must only fire after the activity
 * has bound its views.
 */
package app.velroria.listeners;

import android.view.View;

import app.velroria.Velroria.view.BookActivity;
import databinding.ActivityBookBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BookClickListener implements View.OnClickListener {
    /**
     * Action selector; every value outside 0 to 4 falls through to the font-size toggle.
     */
    public final int mode;
    public final BookActivity activity;

    public BookClickListener(BookActivity bookActivity, int i) {
        this.mode = i;
        this.activity = bookActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        BookActivity bookActivity = this.activity;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                bookActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                bookActivity.toggleVideo();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                // Ignored entirely while busy is set; otherwise video is paused and the play
                // button state updated before the audio views are shown and audio starts.
                if (!bookActivity.busy) {
                    bookActivity.pauseVideo();
                    bookActivity.setPlayButtonState(true);
                    ActivityBookBinding activityBookBinding = bookActivity.binding;
                    if (activityBookBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBookBinding.audioLayout.setVisibility(View.VISIBLE);
                    ActivityBookBinding activityBookBinding2 = bookActivity.binding;
                    if (activityBookBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBookBinding2.audioPanel.setVisibility(View.VISIBLE);
                    bookActivity.mediaMode = MediaMode.Voice;
                    bookActivity.startAudio();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                // Flips the current flag through the setter rather than assigning the field, so
                // whatever setShowTranslation does on a change still runs.
                bookActivity.setShowTranslation(!bookActivity.showTranslation);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                ActivityBookBinding activityBookBinding3 = bookActivity.binding;
                if (activityBookBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = activityBookBinding3.subtitleContainer.getRoot();
                // Toggles between VISIBLE and GONE; any other state, such as INVISIBLE, becomes
                // VISIBLE.
                root.setVisibility(root.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            default:
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                ActivityBookBinding activityBookBinding4 = bookActivity.binding;
                if (activityBookBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // pendingFlag picks the size: when false the text grows to fontScale + 2.5, when
                // true it returns to fontScale; e.g. fontScale 16 gives 18.5 on the first click
                // and 16 on the next.
                float textSize = !bookActivity.pendingFlag ? bookActivity.fontScale + 2.5f : bookActivity.fontScale;
                activityBookBinding4.contentText.setTextSize(textSize);
                ActivityBookBinding activityBookBinding5 = bookActivity.binding;
                if (activityBookBinding5 != null) {
                    activityBookBinding5.translationText.setTextSize(!bookActivity.pendingFlag ? bookActivity.fontScale + 2.5f : bookActivity.fontScale);
                    // Flipped only after both views are sized, so both calls read the same flag
                    // value and the two views stay in step.
                    bookActivity.pendingFlag = !bookActivity.pendingFlag;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
