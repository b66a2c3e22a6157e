/*
 * Applies one download status snapshot to a flash card fragment's two voice buttons. The
 * constructor captures the status info, the fragment and one flag per button. run switches on the
 * status ordinal and, for each enabled button, sets a state code through the fragment, starts
 * playback of the info's url, or fills that button's progress bar. Because run changes views, it
 * has to execute on the Android main thread.
 */
package app.velroria.flashcard;

import android.widget.ImageView;
import android.widget.Toast;

import app.velroria.Velroria.R;
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest;
import app.velroria.Velroria.view.lesson.LessonActivity;

import downloadmanager.DownloadStatus;

import java.util.List;

import kotlin.text.StringsKt;

public final class DownloadStatusRunnable implements Runnable {
    public final DownloadRequest.Info downloadInfo;
    /**
     * Each flag gates its button independently, so both, one or neither button may change in a
     * run; with both false only the failure toast can still appear.
     */
    public final boolean leftEnabled;
    public final boolean rightEnabled;
    public final FlashCardFragment fragment;


    /**
     * Arguments arrive as info, left flag, fragment, right flag, which differs from the field
     * order, so callers must pass the flags in these positions.
     */
    public DownloadStatusRunnable(
            DownloadRequest.Info downloadInfo,
            boolean leftState,
            FlashCardFragment fragment,
            boolean rightState) {

        this.downloadInfo = downloadInfo;
        this.leftEnabled = leftState;
        this.fragment = fragment;
        this.rightEnabled = rightState;
    }
    @Override
    public final void run() {

        FlashCardFragment f = this.fragment;

        String url = this.downloadInfo.url;

        // the ordinal of the download state decides how the voice buttons are shown
        switch (this.downloadInfo.state.ordinal()) {
            // Ordinals 0 and 5 only put each enabled button into state code 2.
            case 0:
            case 5:

                if (this.leftEnabled) {
                    ImageView leftView = f.binding.VoiceLeftBtn;
                    f.setVoiceButtonState(leftView, 2);
                }

                if (this.rightEnabled) {
                    ImageView rightView = f.binding.VoiceRightBtn;

                    f.setVoiceButtonState(rightView, 2);
                }

                break;
            // Ordinal 3 sets code 1 and starts playback of the same url on each enabled button, so
            // with both flags true playback is started twice.
            case 3:

                if (this.leftEnabled) {
                    ImageView leftView = f.binding.VoiceLeftBtn;
                    f.setVoiceButtonState(leftView, 1);

                    f.startPlayback(leftView, url);
                }

                if (this.rightEnabled) {
                    ImageView rightView = f.binding.VoiceRightBtn;
                    f.setVoiceButtonState(rightView, 1);

                    f.startPlayback(rightView, url);
                }

                break;

            // Ordinals 2 and 4 reset enabled buttons to code 0; the toast below appears only when
            // the state is exactly FAILED, whatever the flags.
            case 2:
            case 4:

                if (this.leftEnabled) {
                    ImageView leftView = f.binding.VoiceLeftBtn;

                    f.setVoiceButtonState(leftView, 0);
                }


                if (this.rightEnabled) {
                    ImageView rightView = f.binding.VoiceRightBtn;
                    f.setVoiceButtonState(rightView, 0);
                }

                if (this.downloadInfo.state == DownloadStatus.FAILED) {
                    LessonActivity mActivity = f.mActivity;

                    String message = f.getResources().getString(R.string.ErrorGetDataResponse);

                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }

                break;
            case 1:
                // An empty progress string leaves the bars untouched; otherwise the text must hold
                // two comma-separated integers or the index and parse calls throw.
                if (this.downloadInfo.progress.length() > 0) {
                    String progressText = this.downloadInfo.progress;

                    // progress is stored as "downloaded,total"
                    List dataList = StringsKt.split(progressText, new String[]{","}, false, 0);

                    String downloadedBytes = (String) dataList.get(0);
                    String totalBytes = (String) dataList.get(1);

                    long downloaded = Long.parseLong(downloadedBytes);
                    long total = Long.parseLong(totalBytes);

                    // A total of zero or less leaves both buttons and bars as they were.
                    if (total <= 0L) break;

                    int progress;

                    if (this.leftEnabled) {
                        ImageView leftView = f.binding.VoiceLeftBtn;

                        f.setVoiceButtonState(leftView, 3);

                        // Integer percent: for "250,1000", 100 * 250 / 1000 gives 25; multiplying
                        // first keeps the fraction that dividing first would truncate to 0.
                        progress = total == 0L ? 0 : (int) (100 * downloaded / total);

                        f.binding.VoiceLeftProgress.setProgress(progress);
                    }

                    if (this.rightEnabled) {
                        ImageView rightView = f.binding.VoiceRightBtn;

                        f.setVoiceButtonState(rightView, 3);

                        progress = total == 0L ? 0 : (int) (downloaded * 100 / total);

                        f.binding.VoiceRightProgress.setProgress(progress);
                    }

                }

                break;
            default:
                break;
        }
    }
}
