/*
 * View holder for a course card: passes the binding's root view to RecyclerView and keeps the
 * binding for later binding.
 */
package app.velroria.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.CourseCardBinding;

public final class CourseCardHolder extends RecyclerView.ViewHolder {
    public final CourseCardBinding binding;

    public CourseCardHolder(CourseCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
