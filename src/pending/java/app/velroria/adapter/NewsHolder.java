package app.velroria.adapter;

import android.support.v4.media.d_2;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsHolder extends RecyclerView.ViewHolder {
    public final d_2 binding;

    public NewsHolder(d_2 binding) {
        super(binding.b());
        this.binding = binding;
    }
}
