/*
 * View holder whose item view is the binding's field b, cast to RelativeLayout; the binding is
 * kept for callers.
 */
package app.velroria.adapter;

import android.support.v4.media.d_2;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ContainerHolder extends RecyclerView.ViewHolder {
    public final d_2 binding;

    public ContainerHolder(d_2 binding) {
        super((RelativeLayout) binding.b);
        this.binding = binding;
    }
}
