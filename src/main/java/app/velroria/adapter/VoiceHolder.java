package app.velroria.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentSupportBinding;

public final class VoiceHolder extends RecyclerView.ViewHolder {
    public final FragmentSupportBinding binding;

    public VoiceHolder(FragmentSupportBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
