/*
 * Hides the voice and attach buttons and enables sending while the chat input holds visible text,
 * and reverses both when the input is blank again.
 */
package app.velroria.listeners;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;

import app.velroria.Velroria.view.ChatActivity;
import app.velroria.databinding.ChatActivityBinding;

import kotlin.text.StringsKt;

public final class ChatInputWatcher implements TextWatcher {

    public final ChatActivity activity;
    public final ChatActivityBinding binding;

    public ChatInputWatcher(ChatActivity chatActivity, ChatActivityBinding chatActivityBinding) {
        this.activity = chatActivity;
        this.binding = chatActivityBinding;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Runs after every edit, so the buttons follow the text as it is typed or cleared.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Input is trimmed first, so whitespace alone counts as empty: "  " trims to length 0,
        // which disables send and shows voice and attach again.
        if (StringsKt.trim(String.valueOf(editable)).toString().length() > 0) {
            this.activity.setSendButtonEnabled(true);
            this.binding.voiceButton.setVisibility(View.GONE);
            this.binding.attachButton.setVisibility(View.GONE);
            return;
        }
        this.activity.setSendButtonEnabled(false);
        this.binding.voiceButton.setVisibility(View.VISIBLE);
        this.binding.attachButton.setVisibility(View.VISIBLE);
    }
}
