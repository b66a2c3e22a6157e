/*
 * View holder for one number picker row; the binding's root becomes the item view, and the binding
 * stays reachable for setting its text.
 */
package app.velroria.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.NumberPickerItemLayBinding;

public final class NumberHolder extends RecyclerView.ViewHolder {
    public final NumberPickerItemLayBinding binding;

    public NumberHolder(NumberPickerItemLayBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
