/*
 * Plain view holder that takes its item view from the root of any of three binding types and keeps
 * no binding reference.
 */
package app.velroria.adapter;


import androidx.recyclerview.widget.RecyclerView;

import binding.TextBinding;
import viewbinding.PopUpGridBinding;
import layout.DescriptionBinding;

public final class TextHolder extends RecyclerView.ViewHolder {

    public TextHolder(TextBinding binding) {
        super(binding.root);
    }

    public TextHolder(DescriptionBinding binding) {
        super(binding.root);
    }

    public TextHolder(PopUpGridBinding binding) {
        super(binding.root);
    }
}
