// View binding for res/layout/activity_pop_up_media.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPopUpMediaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView close;

    private ActivityPopUpMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull PDFView pdfView, @NonNull ProgressBar progress, @NonNull ImageView close) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.pdfView = pdfView;
        this.progress = progress;
        this.close = close;
    }

    /** The binding of views PopUpMediaActivity looked up itself (the last argument is not used). */
    public ActivityPopUpMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull ImageView imageView, @NonNull PDFView pdfView, @NonNull ProgressBar progress, int flags) {
        // This constructor takes close before imageView, and both are ImageView. The forwarding
        // call puts them back in field order; swapping them would compile unnoticed.
        this(rootView, imageView, pdfView, progress, close);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPopUpMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPopUpMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // bind always receives the inflated root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pop_up_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPopUpMediaBinding bind(@NonNull View rootView) {
        // All four views are required. A layout variant without the PDF view, for instance, fails
        // here with its id named, rather than later with a null field.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // The root is cast unchecked. A layout whose root is not a ConstraintLayout throws
            // ClassCastException here.
            return new ActivityPopUpMediaBinding((ConstraintLayout) rootView, imageView, pdfView, progress, close);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
