/*
 * Shows child exercises as a row of buttons, with the button at the fixed selected position
 * highlighted. Tapping any other button fires an ItemClickListener of kind 0. That listener
 * records the choice on the owning fragment and loads the exercise.
 */
package app.velroria.adapter;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.velroria.Velroria.model.exercise.ChildExerciseModel;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.velroria.listeners.ChildExerciseFragment;

import items.ChildExerciseItemBinding;

import java.util.List;

public final class ChildExerciseAdapter
        extends RecyclerView.Adapter
{
    public final List items;
    /**
     * Set once at construction, so moving the highlight needs a new adapter.
     */
    public final int selectedPosition;
    public final ChildExerciseSelectListener owner;

    public ChildExerciseAdapter(final List items, final int selectedPosition, final ChildExerciseFragment owner) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(final int position) {
        // Each position is its own view type, so a recycled holder only comes back for the same
        // row and never carries another row's click listener.
        return position;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final AppCompatButton button = ((ChildExerciseViewHolder) holder).binding.button;
        final String title = ((ChildExerciseModel) this.items.get(n)).getTitle();
        // A null title leaves the button's text as inflated.
        if (title != null) {
            button.setText(title);
        }
        final int selectedPosition = this.selectedPosition;
        button.setSelected(selectedPosition == n);
        // Unselected buttons are drawn at half opacity.
        float alpha = 0.5f;
        if (button.isSelected()) {
            alpha = 1.0f;
        }
        button.setAlpha(alpha);
        // The selected button gets no listener, so tapping it does nothing.
        if (selectedPosition != n) {
            button.setOnClickListener(new ItemClickListener(this, n, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int n) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        final ChildExerciseItemBinding binding = ChildExerciseItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        return new ChildExerciseViewHolder(binding);
    }
}
