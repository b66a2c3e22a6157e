// View binding for res/layout/fragment_books.xml, in the form the view binding generator gives it.
// booksRv lists the books; bookDetailLay shows the picked book with its sessions.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Gives typed access to seven required child views of the books layout, each looked up once in
 * bind. The constructor is private, so instances come only from inflate or bind.
 */
public final class FragmentBooksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView booksRv;

    @NonNull
    public final LinearLayout bookDetailLay;

    /**
     * bookImage, bookTitle, bookGrade and bookMediaType are searched from the root, not from
     * inside bookDetailLay. bind therefore succeeds wherever they sit in the tree, as long as they
     * exist.
     */
    @NonNull
    public final ImageView bookImage;

    @NonNull
    public final TextView bookTitle;

    @NonNull
    public final TextView bookGrade;

    @NonNull
    public final TextView bookMediaType;

    /**
     * A second list, distinct from booksRv. The two RecyclerViews need separate adapters, since
     * one adapter instance cannot be set on both safely.
     */
    @NonNull
    public final RecyclerView sessionsRv;

    private FragmentBooksBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView booksRv, @NonNull LinearLayout bookDetailLay, @NonNull ImageView bookImage, @NonNull TextView bookTitle, @NonNull TextView bookGrade, @NonNull TextView bookMediaType, @NonNull RecyclerView sessionsRv) {
        this.rootView = rootView;
        this.booksRv = booksRv;
        this.bookDetailLay = bookDetailLay;
        this.bookImage = bookImage;
        this.bookTitle = bookTitle;
        this.bookGrade = bookGrade;
        this.bookMediaType = bookMediaType;
        this.sessionsRv = sessionsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_books, parent, false);
        // parent must be non-null when attachToParent is true. The root is attached before bind,
        // so a missing view throws after the root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in field order and stops at the first missing one. For example, if bookGrade
     * is absent, booksRv through bookTitle are found, and the error then names bookGrade.
     */
    @NonNull
    public static FragmentBooksBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.booksRv;
            // If a view with this id has another type, the generic result's cast throws a
            // ClassCastException rather than the missing-view error.
            RecyclerView booksRv = ViewBindings.findChildViewById(rootView, id);
            if (booksRv == null) {
                break missingId;
            }

            id = R.id.bookDetailLay;
            LinearLayout bookDetailLay = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailLay == null) {
                break missingId;
            }

            id = R.id.bookImage;
            ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
            if (bookImage == null) {
                break missingId;
            }

            id = R.id.bookTitle;
            TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookTitle == null) {
                break missingId;
            }

            id = R.id.bookGrade;
            TextView bookGrade = ViewBindings.findChildViewById(rootView, id);
            if (bookGrade == null) {
                break missingId;
            }

            id = R.id.bookMediaType;
            TextView bookMediaType = ViewBindings.findChildViewById(rootView, id);
            if (bookMediaType == null) {
                break missingId;
            }

            id = R.id.sessionsRv;
            RecyclerView sessionsRv = ViewBindings.findChildViewById(rootView, id);
            if (sessionsRv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven children are found.
            return new FragmentBooksBinding((LinearLayout) rootView, booksRv, bookDetailLay, bookImage, bookTitle, bookGrade, bookMediaType, sessionsRv);
        }
        // Turns the failed id into its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
