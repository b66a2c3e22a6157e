/*
 * Socket.IO listener that only logs a disconnect under the ChatActivity tag and ignores its
 * arguments.
 */
package app.velroria.listeners;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ChatDisconnectListener implements Emitter.Listener {
    @Override
    public final void call(final Object... args) {
        Log.d("ChatActivity", "onDisconnect");
    }
}
