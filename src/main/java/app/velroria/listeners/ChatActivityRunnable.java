/*
 * Runs one of several ChatActivity actions, picked by the integer given at construction. 0 starts
 * progress updates. 1 posts UI work and logs the connect event. 2 binds a new ChatAdapter over the
 * message list and scrolls to its end. Any other value inserts a null entry at the top of the
 * messages and refreshes the adapter. Both fields are final, so one instance always repeats the
 * same action each time it runs.
 */
package app.velroria.listeners;

import android.util.Log;

import app.velroria.Velroria.view.ChatActivity;
import app.velroria.adapter.ChatAdapter;
import app.velroria.databinding.ChatActivityBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChatActivityRunnable implements Runnable {
    public final int action;
    public final ChatActivity activity;

    public ChatActivityRunnable(ChatActivity chatActivity, int i) {
        this.action = i;
        this.activity = chatActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        ChatActivity chatActivity = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                chatActivity.startProgressUpdates();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                // runOnUiThread hands the UI work to the main thread, so this case can be run from
                // any thread; the log call that follows does not wait for that work.
                chatActivity.runOnUiThread(new ChatUiRunnable(0, chatActivity, false));
                Log.d("ChatActivity", "onConnect");
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                ArrayList arrayList = chatActivity.messages;
                // The adapter is stored on the activity before it is bound, so the default branch
                // can later refresh this same instance; running the default branch before this one
                // throws because the adapter is still unset.
                ChatAdapter chatAdapter = new ChatAdapter(arrayList, chatActivity);
                chatActivity.adapter = chatAdapter;
                ChatActivityBinding chatActivityBinding = chatActivity.binding;
                if (chatActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatActivityBinding.messagesList.setAdapter(chatAdapter);
                ChatActivityBinding chatActivityBinding2 = chatActivity.binding;
                if (chatActivityBinding2 != null) {
                    // Scrolls to the last index; for example, with 5 messages the position is 4.
                    chatActivityBinding2.messagesList.scrollToPosition(arrayList.size() - 1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                // Inserting at index 0 shifts every existing message down by one, and
                // notifyDataSetChanged then redraws the whole list rather than a single row.
                chatActivity.messages.add(0, null);
                ChatAdapter recyclerAdapter = chatActivity.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
    }
}
