/*
 * Keeps a ChildExerciseItemBinding so the adapter can reach its button, with the binding's root as
 * the item view.
 */
package app.velroria.adapter;


import androidx.recyclerview.widget.RecyclerView;

import items.ChildExerciseItemBinding;

public final class ChildExerciseViewHolder
        extends RecyclerView.ViewHolder
{
    public final ChildExerciseItemBinding binding;

    public ChildExerciseViewHolder(final ChildExerciseItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
