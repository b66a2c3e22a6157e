package app.velroria.adapter;

import android.widget.RelativeLayout;

import d1.f1_2;
import layoutitems.LayoutItemBinding;

public final class LayoutViewHolder extends f1_2 {

    public final LayoutItemBinding binding;

    public LayoutViewHolder(LayoutItemBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
