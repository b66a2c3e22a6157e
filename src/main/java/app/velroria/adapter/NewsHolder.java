/*
 * View holder for a news row; keeps the NewsItemLayBinding so NewsAdapter can reach its child
 * views when binding.
 */
package app.velroria.adapter;

import databinding.NewsItemLayBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsHolder extends RecyclerView.ViewHolder {
    public final NewsItemLayBinding binding;

    public NewsHolder(NewsItemLayBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
