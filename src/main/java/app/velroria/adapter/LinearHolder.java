package app.velroria.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import dao.LinearBinding;

public final class LinearHolder extends RecyclerView.ViewHolder {

    public LinearHolder(LinearBinding binding) {
        super((LinearLayout) binding.root);
    }
}
