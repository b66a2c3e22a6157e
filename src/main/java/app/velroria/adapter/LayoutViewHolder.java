/*
 * Holds a layout item binding for a RecyclerView row and passes the binding's root to the base
 * class as the item view.
 */
package app.velroria.adapter;


import androidx.recyclerview.widget.RecyclerView;
import layoutitems.LayoutItemBinding;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {

    public final LayoutItemBinding binding;

    public LayoutViewHolder(LayoutItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
