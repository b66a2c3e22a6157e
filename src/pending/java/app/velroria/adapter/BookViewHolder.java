/*
 * Holds a book item binding as a view holder. The root is cast to RelativeLayout, which throws if
 * it is another type.
 */
package app.velroria.adapter;

import android.widget.RelativeLayout;

import bookitems.BookItemBinding;
import d1.f1_2;

public final class BookViewHolder extends f1_2 {

    public final BookItemBinding binding;

    public BookViewHolder(BookItemBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
