/*
 * Prepared callback that starts the MediaPlayer it receives as soon as preparation finishes. Both
 * action branches end in start(), and they differ only in which class's DEFAULT_INDEX constant
 * they read.
 */
package app.flashcard.ui;

import android.media.MediaPlayer;

import app.velroria.Velroria.helpers.popup.PopupManager;

import profile.ProfileDefaults;

public final class StartPlaybackListener implements MediaPlayer.OnPreparedListener {
    public final int action;

    public StartPlaybackListener(int i) {
        action = i;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (action) {
            case 0: {
                int index = PopupManager.DEFAULT_INDEX;
                // The mediaPlayer argument is not checked for null, so a null argument throws
                // NullPointerException.
                mediaPlayer.start();
                return;
            }
            default: {
                int index = ProfileDefaults.DEFAULT_INDEX;
                mediaPlayer.start();
                return;
            }
        }
    }
}
