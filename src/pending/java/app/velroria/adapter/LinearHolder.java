package app.velroria.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import layout.ChatLoadingBinding;

public final class LinearHolder extends RecyclerView.ViewHolder {

    public LinearHolder(ChatLoadingBinding binding) {
        super(binding.getRoot());
    }
}
