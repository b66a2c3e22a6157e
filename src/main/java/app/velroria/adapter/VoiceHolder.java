/*
 * View holder for a chat item, built on the binding's rootView and keeping the binding for the
 * voice message controls.
 */
package app.velroria.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChatItemLayBinding;

public final class VoiceHolder extends RecyclerView.ViewHolder {
    public final ChatItemLayBinding binding;

    public VoiceHolder(ChatItemLayBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
