package app.velroria.listeners;

import android.util.Log;

public final class ChatDisconnectListener implements xb.a_2 {
    @Override
    public final void call(final Object... args) {
        Log.d("ChatActivity", "onDisconnect");
    }
}
