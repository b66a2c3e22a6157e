package app.velroria.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.velroria.binding.BookListItemBinding;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {

    public final BookListItemBinding binding;

    public LayoutViewHolder(BookListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
