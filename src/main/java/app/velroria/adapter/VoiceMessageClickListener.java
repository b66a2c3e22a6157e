/*
 * Click handler for the play control of a voice message in a chat row. By mode, it picks the admin
 * or the user seek bar and button from the row's binding. It then hands the message's voice path,
 * those two views and the row position to the ChatActivity behind the adapter's callBack.
 */
package app.velroria.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.velroria.Velroria.model.ChatReceiveModel;
import app.velroria.Velroria.view.ChatActivity;
import databinding.ChatItemLayBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceMessageClickListener implements View.OnClickListener {
    /**
     * 0 selects the admin voice controls; any other value selects the user ones.
     */
    public final int mode;
    public final ChatAdapter adapter;
    public final ChatReceiveModel message;
    /**
     * Row position, passed through to playVoice unchanged.
     */
    public final int position;
    public final VoiceHolder holder;

    public VoiceMessageClickListener(ChatAdapter adapter, ChatReceiveModel message, int position, VoiceHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.message = message;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        String voicePath;
        ImageView ic;
        SeekBar seekBar;
        ChatActivity chatActivity;

        int sizePosition = this.position;
        int mode = this.mode;
        VoiceHolder holder = this.holder;
        ChatReceiveModel message = this.message;
        ChatAdapter this$0 = this.adapter;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(message, "$msg");
                Intrinsics.checkNotNullParameter(holder, "$this_createVoiceView");
                voicePath = message.getVoicePath();
                // A message without a voice path throws here, before any view is touched.
                Intrinsics.checkNotNull(voicePath);
                ChatItemLayBinding binding = holder.binding;
                seekBar = binding.CILAdminVoiceMessageSeek;
                Intrinsics.checkNotNullExpressionValue(seekBar, "CILAdminVoiceMessageSeek");
                ic = binding.CILAdminVoiceMessageBtn;
                Intrinsics.checkNotNullExpressionValue(ic, "CILAdminVoiceMessageBtn");
                // The cast fails unless the adapter's callBack is a ChatActivity.
                chatActivity = (ChatActivity) this$0.callBack;
                // The position is passed along with the two views chosen above.
                chatActivity.playVoice(voicePath, seekBar, ic, sizePosition);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(message, "$msg");
                Intrinsics.checkNotNullParameter(holder, "$this_createVoiceView");
                voicePath = message.getVoicePath();
                Intrinsics.checkNotNull(voicePath);
                ChatItemLayBinding binding2 = holder.binding;
                // Same steps as mode 0, but with the user's seek bar and button.
                seekBar = binding2.CILUserVoiceMessageSeek;
                Intrinsics.checkNotNullExpressionValue(seekBar, "CILUserVoiceMessageSeek");
                ic = binding2.CILUserVoiceMessageBtn;
                Intrinsics.checkNotNullExpressionValue(ic, "CILUserVoiceMessageBtn");
                chatActivity = (ChatActivity) this$0.callBack;
                chatActivity.playVoice(voicePath, seekBar, ic, sizePosition);
                return;
        }
    }
}
