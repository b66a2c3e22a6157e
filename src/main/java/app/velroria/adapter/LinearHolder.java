/*
 * View holder for a chat loading row; it keeps no binding reference, only the binding's root view.
 */
package app.velroria.adapter;


import androidx.recyclerview.widget.RecyclerView;

import dao.ChatLoadingLayBinding;

public final class LinearHolder extends RecyclerView.ViewHolder {

    public LinearHolder(ChatLoadingLayBinding binding) {
        super(binding.root);
    }
}
