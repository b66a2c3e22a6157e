/*
 * Supplies spinner rows for a list of text items, each right-aligned, with a background that
 * depends on its place in the list.
 */
package app.velroria.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.velroria.Velroria.R;
import app.velroria.Velroria.view.MainActivity;
import binding.TextBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final List items;
    public final int gravity;

    /**
     * The list must not be null, and its items are cast to CharSequence when shown.
     */
    public SpinnerAdapter(MainActivity context, List list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
        this.gravity = Gravity.RIGHT;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an item when the list changes.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View cil = LayoutInflater.from(this.context).inflate(R.layout.my_spinner_item_lay, parent, false);
        if (cil == null) {
            throw new NullPointerException("rootView");
        }
        TextBinding binding = new TextBinding((TextView) cil, 19);
        binding.root.setText((CharSequence) this.items.get(position));
        binding.root.setGravity(this.gravity);
        // Background choice, for three items: position 0 gets the top shape, position 2 the bottom
        // shape, and position 1 keeps the layout's own background. A single item gets the one-item
        // shape.
        if (this.items.size() == 1) {
            binding.root.setBackgroundResource(R.drawable.main_spinner_background_one_item);
        } else if (position == 0) {
            binding.root.setBackgroundResource(R.drawable.main_spinner_background_top);
        } else if (position == this.items.size() - 1) {
            binding.root.setBackgroundResource(R.drawable.main_spinner_background_bottom);
        }

        View itemView = new TextHolder(binding).itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return itemView;
    }
}
