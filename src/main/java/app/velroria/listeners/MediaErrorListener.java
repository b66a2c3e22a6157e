package app.velroria.listeners;

import android.media.MediaPlayer;

import app.velroria.Velroria.view.ChatActivity;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false marks the error as unhandled, so MediaPlayer then calls its
        // OnCompletionListener.
        return false;
    }
}
