package app.velroria.adapter;

import android.widget.RelativeLayout;

import d1.f1_2;

import items.ChildExerciseItemBinding;

public final class ChildExerciseViewHolder
        extends f1_2
{
    public final ChildExerciseItemBinding binding;

    public ChildExerciseViewHolder(final ChildExerciseItemBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
