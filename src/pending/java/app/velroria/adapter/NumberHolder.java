package app.velroria.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.database.dao.CourseRepository;

public final class NumberHolder extends RecyclerView.ViewHolder {
    public final CourseRepository binding;

    public NumberHolder(CourseRepository binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
