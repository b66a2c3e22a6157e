/*
 * Keeps a RowBinding and passes its root view to the f1_2 superclass constructor.
 */
package app.velroria.adapter;

import d1.f1_2;

import row.RowBinding;

public final class BindingViewHolder
        extends f1_2
{
    public final RowBinding binding;

    public BindingViewHolder(final RowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
