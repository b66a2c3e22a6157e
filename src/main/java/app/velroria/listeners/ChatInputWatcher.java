package app.velroria.listeners;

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

    @Override
    public void afterTextChanged(Editable editable) {
        if (StringsKt.trim(String.valueOf(editable)).toString().length() > 0) {
            this.activity.setSendButtonEnabled(true);
            this.binding.voiceButton.setVisibility(8);
            this.binding.attachButton.setVisibility(8);
            return;
        }
        this.activity.setSendButtonEnabled(false);
        this.binding.voiceButton.setVisibility(0);
        this.binding.attachButton.setVisibility(0);
    }
}
