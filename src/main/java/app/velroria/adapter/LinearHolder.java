package app.velroria.adapter;


import androidx.recyclerview.widget.RecyclerView;

import dao.LinearBinding;

public final class LinearHolder extends RecyclerView.ViewHolder {

    public LinearHolder(LinearBinding binding) {
        super(binding.root);
    }
}
