/*
 * Handles a tap on a flash card fragment's voice button, choosing the example voice for action 0
 * and the pronunciation voice for any other action. A tap first tries to close an open sheet and
 * stops there if it did. If the fragment reports a voice already playing, the card's relative url
 * is handed to playVoiceFile. Otherwise the button gets state code 2, its matching left or right
 * button is passed to setViewEnabled, and the audio is played from the media cache when present,
 * requested from the fragment's download manager when the network is up, or the button is reset
 * with a toast when offline.
 */
package app.velroria.flashcard;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.CardModel;
import app.velroria.Velroria.view.lesson.LessonActivity;

import cache.MediaCache;

import runtime.RuntimeHelpers;

import app.velroria.sync.SyncUtils;

import app.support.MediaType;

import utils.NetworkUtils;

public final class VoicePlayClickListener implements View.OnClickListener {

    /**
     * 0 selects the example-voice branch; every other value falls through to the pronunciation
     * branch.
     */
    public final int action;
    public final FlashCardFragment fragment;
    /**
     * The button whose state code and playback this listener changes.
     */
    public final ImageView view;

    public VoicePlayClickListener(
            FlashCardFragment parent,
            ImageView view,
            int action) {

        this.action = action;
        this.fragment = parent;
        this.view = view;
    }

    @Override
    public final void onClick(final View clickedView) {

        ImageView view = this.view;
        FlashCardFragment f = this.fragment;

        switch (this.action) {
            case 0: {
                // A true result means the tap only dismissed the sheet, so no audio work happens.
                if (f.closeSheetIfOpen()) {
                    break;
                }

                // While isVoicePlaying is set, the relative url goes straight to playVoiceFile,
                // skipping the host prefix, cache lookup and button state changes.
                if (f.isVoicePlaying) {
                    CardModel card = f.chosenChildCard;

                    String url = card.getExampleVoiceUrl();

                    RuntimeHelpers.checkNotNull(url);
                    f.playVoiceFile(url);
                    break;
                }


                f.setVoiceButtonState(view, 2);

                ImageView leftButton = f.binding.VoiceLeftBtn;

                // Only the left button is passed to setViewEnabled in this branch, with false and
                // 0.5, even when the stored view is another one.
                SyncUtils.setViewEnabled(leftButton, false, 0.5F);

                CardModel card = f.chosenChildCard;

                String exampleVoiceURL = card.getExampleVoiceUrl();
                RuntimeHelpers.checkNotNull(exampleVoiceURL);
                // The absolute url is only used for logging and the download request; the cache
                // lookup and cached file path below are keyed by the relative url.
                String url = "https://media.example".concat(exampleVoiceURL);
                Log.d("FlashCardFragment", "VoiceUrl: " + url);

                LessonActivity mActivity = f.mActivity;

                card = f.chosenChildCard;

                String mediaUrl = card.getExampleVoiceUrl();
                RuntimeHelpers.checkNotNull(mediaUrl);

                MediaType type = MediaType.Music;

                // Cache hits play from the local file path without checking the network.
                if (MediaCache.isCached(mActivity, mediaUrl, type)) {

                    mActivity = f.mActivity;

                    card = f.chosenChildCard;

                    String cachedUrl = card.getExampleVoiceUrl();
                    RuntimeHelpers.checkNotNull(cachedUrl);

                    String filePath = MediaCache.getCachedFile(mActivity, cachedUrl, type).getPath();

                    f.startPlayback(view, filePath);
                } else {
                    if (NetworkUtils.isNetworkAvailable(f.mActivity)) {
                        // When a download is requested, no playback starts here and the button
                        // keeps code 2.
                        SyncUtils.startMusicPlayback(f.getDownloadManager(), url);
                    } else {
                        // Offline without a cached copy, code 0 replaces the earlier code 2 before
                        // the toast is shown.
                        f.setVoiceButtonState(view, 0);

                        mActivity = f.mActivity;

                        String message = view.getResources().getString(R.string.NetworkNotAvailable);
                        SyncUtils.showToast(0, mActivity, message);
                    }
                }
                break;
            }
            default: {
                if (f.closeSheetIfOpen()) {
                    break;
                }

                // Same flow as action 0, but keyed on the pronunciation url and the right button.
                if (f.isVoicePlaying) {
                    // Retrieve the current voice URL for pronunciation
                    CardModel card = f.chosenChildCard;

                    String url = card.getPronunciationVoiceUrl();

                    RuntimeHelpers.checkNotNull(url);
                    f.playVoiceFile(url);
                    break;
                }

                f.setVoiceButtonState(view, 2);

                ImageView rightButton = f.binding.VoiceRightBtn;

                SyncUtils.setViewEnabled(rightButton, false, 0.5F);

                CardModel card = f.chosenChildCard;

                String pronunciationVoiceURL = card.getPronunciationVoiceUrl();
                RuntimeHelpers.checkNotNull(pronunciationVoiceURL);
                String voiceUrl = "https://media.example".concat(pronunciationVoiceURL);
                Log.d("FlashCardFragment", "VoiceUrl: " + voiceUrl);
                LessonActivity mActivity = f.mActivity;

                CardModel voiceCard = f.chosenChildCard;

                String mediaUrl = voiceCard.getPronunciationVoiceUrl();
                RuntimeHelpers.checkNotNull(mediaUrl);
                MediaType type = MediaType.Music;

                if (MediaCache.isCached(mActivity, mediaUrl, type)) {
                    mActivity = f.mActivity;

                    voiceCard = f.chosenChildCard;

                    String cachedUrl = voiceCard.getPronunciationVoiceUrl();
                    RuntimeHelpers.checkNotNull(cachedUrl);
                    String filePath = MediaCache.getCachedFile(mActivity, cachedUrl, type).getPath();

                    f.startPlayback(view, filePath);
                } else {
                    if (NetworkUtils.isNetworkAvailable(f.mActivity)) {
                        // start network data streaming
                        SyncUtils.startMusicPlayback(f.getDownloadManager(), voiceUrl);
                    } else {
                        f.setVoiceButtonState(view, 0);

                        LessonActivity toastActivity = f.mActivity;

                        String message = view.getResources().getString(R.string.NetworkNotAvailable);

                        SyncUtils.showToast(0, toastActivity, message);
                    }
                }
                break;
            }
        }
    }
}
