/*
 * Holds a CourseCardBinding for a RecyclerView row, with the binding's root as the item view and
 * the binding exposed.
 */
package app.velroria.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.CourseCardBinding;

public final class CourseItemHolder extends RecyclerView.ViewHolder {
    public final CourseCardBinding binding;

    public CourseItemHolder(CourseCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
