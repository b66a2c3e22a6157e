package app.velroria.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChildExercisePartsListLayoutBinding;

public final class CourseCardHolder extends RecyclerView.ViewHolder {
    public final ChildExercisePartsListLayoutBinding binding;

    public CourseCardHolder(ChildExercisePartsListLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
