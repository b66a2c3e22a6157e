package app.velroria.listeners;

import app.velroria.Velroria.view.ChatActivity;

// The chat screen's steps under the name the socket listeners use: (activity, kind) runs
// ChatActivityRunnable's kind, (kind, activity, disconnected) ChatStateRunnable's.
public final class ChatUiRunnable implements Runnable {
    public final Runnable step;

    public ChatUiRunnable(ChatActivity activity, int kind) {
        this.step = new ChatActivityRunnable(activity, kind);
    }

    public ChatUiRunnable(int kind, ChatActivity activity, boolean disconnected) {
        this.step = new ChatStateRunnable(kind, activity, disconnected);
    }

    @Override
    public final void run() {
        step.run();
    }
}
