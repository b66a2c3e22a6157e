package app.velroria.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.TextBinding;
import viewbinding.PopUpGridBinding;
import layout.DescriptionBinding;

public final class TextHolder extends RecyclerView.ViewHolder {

    public TextHolder(TextBinding binding) {
        super((TextView) binding.root);
    }

    public TextHolder(DescriptionBinding binding) {
        super((TextView) binding.root);
    }

    public TextHolder(PopUpGridBinding binding) {
        super((RelativeLayout) binding.root);
    }
}
