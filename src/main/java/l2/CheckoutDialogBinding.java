// View binding for res/layout/checkout_book_dialog_lay.xml, in the form the view binding generator gives it;
// named as the book checkout's Java files import it (the course checkout's binding is databinding.CheckoutDialogBinding).
// The checkout of a book session or a whole book. CheckOutBookDialog and PreSessionCallback name five of its views
// differently; each such pair of fields holds one view.
package l2;

import databinding.Header2LayBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds the book checkout dialog's views under a LinearLayout root. bind looks up 17 ids, one of
 * them the included header, and fills 22 public fields from them. Five fields are second names for
 * views already found, so writing through either name of a pair changes the same view.
 */
public final class CheckoutDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built by Header2LayBinding.bind on the view with id header, not the header
     * view itself.
     */
    @NonNull
    public final Header2LayBinding header;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final LinearLayout retryContainer;

    /**
     * The same object as errorLayout: bind never looks up a contentLayout id, so anything done to
     * contentLayout, such as changing its visibility, happens to errorLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout sessionLayout;

    @NonNull
    public final TextView sessionTitle;

    @NonNull
    public final TextView sessionDescription;

    @NonNull
    public final TextView sessionPrice;

    @NonNull
    public final RelativeLayout bookLayout;

    @NonNull
    public final TextView bookTitle;

    @NonNull
    public final TextView bookDescription;

    @NonNull
    public final TextView bookPrice;

    /**
     * The same object as sessionLayout; there is no priceLayout lookup.
     */
    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceText;

    /**
     * The same object as bookLayout; there is no buttonLayout lookup.
     */
    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final LinearLayout mode1Container;

    @NonNull
    public final ImageView mode1Icon;

    /**
     * The same TextView as sessionPrice, so text set through mode1Button replaces what
     * sessionPrice shows, and the reverse.
     */
    @NonNull
    public final TextView mode1Button;

    @NonNull
    public final LinearLayout mode2Container;

    @NonNull
    public final ImageView mode2Icon;

    /**
     * The same TextView as bookPrice; setting either one's text changes both.
     */
    @NonNull
    public final TextView mode2Button;

    /**
     * Receives each aliased view twice, once for each name. It stores what it is given and does
     * not check that the pairs are the same object; bind is what makes them so.
     */
    private CheckoutDialogBinding(@NonNull LinearLayout rootView, @NonNull Header2LayBinding header, @NonNull LottieAnimationView loadingView, @NonNull ConstraintLayout errorLayout, @NonNull LinearLayout retryContainer, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout sessionLayout, @NonNull TextView sessionTitle, @NonNull TextView sessionDescription, @NonNull TextView sessionPrice, @NonNull RelativeLayout bookLayout, @NonNull TextView bookTitle, @NonNull TextView bookDescription, @NonNull TextView bookPrice, @NonNull LinearLayout priceLayout, @NonNull TextView priceText, @NonNull RelativeLayout buttonLayout, @NonNull LinearLayout mode1Container, @NonNull ImageView mode1Icon, @NonNull TextView mode1Button, @NonNull LinearLayout mode2Container, @NonNull ImageView mode2Icon, @NonNull TextView mode2Button) {
        this.rootView = rootView;
        this.header = header;
        this.loadingView = loadingView;
        this.errorLayout = errorLayout;
        this.retryContainer = retryContainer;
        this.contentLayout = contentLayout;
        this.sessionLayout = sessionLayout;
        this.sessionTitle = sessionTitle;
        this.sessionDescription = sessionDescription;
        this.sessionPrice = sessionPrice;
        this.bookLayout = bookLayout;
        this.bookTitle = bookTitle;
        this.bookDescription = bookDescription;
        this.bookPrice = bookPrice;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.buttonLayout = buttonLayout;
        this.mode1Container = mode1Container;
        this.mode1Icon = mode1Icon;
        this.mode1Button = mode1Button;
        this.mode2Container = mode2Container;
        this.mode2Icon = mode2Icon;
        this.mode2Button = mode2Button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the dialog layout's own root, which bind
        // casts and searches, and not parent.
        View root = inflater.inflate(R.layout.checkout_book_dialog_lay, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out to the throw after this labelled block. id is set before each
        // lookup, so at the throw it names the missing view. The return inside runs only when all
        // 17 lookups have succeeded.
        missingId: {
            id = R.id.header;
            // Kept as a plain View because only its presence is checked here; typed access to it
            // comes from the nested binding built next.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is bound as soon as it is found, before the other 16 lookups run, so
            // whatever Header2LayBinding.bind does with it happens first.
            Header2LayBinding binding_header = Header2LayBinding.bind(header);

            id = R.id.loadingView;
            LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.retryContainer;
            LinearLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
            if (retryContainer == null) {
                break missingId;
            }

            id = R.id.sessionLayout;
            LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sessionLayout == null) {
                break missingId;
            }

            id = R.id.sessionTitle;
            TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sessionTitle == null) {
                break missingId;
            }

            id = R.id.sessionDescription;
            TextView sessionDescription = ViewBindings.findChildViewById(rootView, id);
            if (sessionDescription == null) {
                break missingId;
            }

            id = R.id.sessionPrice;
            TextView sessionPrice = ViewBindings.findChildViewById(rootView, id);
            if (sessionPrice == null) {
                break missingId;
            }

            id = R.id.bookLayout;
            RelativeLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
            if (bookLayout == null) {
                break missingId;
            }

            id = R.id.bookTitle;
            TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookTitle == null) {
                break missingId;
            }

            id = R.id.bookDescription;
            TextView bookDescription = ViewBindings.findChildViewById(rootView, id);
            if (bookDescription == null) {
                break missingId;
            }

            id = R.id.bookPrice;
            TextView bookPrice = ViewBindings.findChildViewById(rootView, id);
            if (bookPrice == null) {
                break missingId;
            }

            // priceText is looked up under its own id and, unlike the session and book price
            // views, has no second name.
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.mode1Container;
            LinearLayout mode1Container = ViewBindings.findChildViewById(rootView, id);
            if (mode1Container == null) {
                break missingId;
            }

            id = R.id.mode1Icon;
            ImageView mode1Icon = ViewBindings.findChildViewById(rootView, id);
            if (mode1Icon == null) {
                break missingId;
            }

            id = R.id.mode2Container;
            LinearLayout mode2Container = ViewBindings.findChildViewById(rootView, id);
            if (mode2Container == null) {
                break missingId;
            }

            id = R.id.mode2Icon;
            ImageView mode2Icon = ViewBindings.findChildViewById(rootView, id);
            if (mode2Icon == null) {
                break missingId;
            }

            // one view under two names (CheckOutBookDialog's and PreSessionCallback's)
            ConstraintLayout contentLayout = errorLayout;
            // These are assignments, not lookups, so an alias cannot fail on its own: once
            // sessionLayout is found, priceLayout exists. Hiding priceLayout hides sessionLayout,
            // since they are one view.
            LinearLayout priceLayout = sessionLayout;
            RelativeLayout buttonLayout = bookLayout;
            // mode1Button pairs with sessionPrice and mode2Button with bookPrice, so the mode
            // button texts and the session and book prices share two TextViews between them.
            TextView mode1Button = sessionPrice;
            TextView mode2Button = bookPrice;

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new CheckoutDialogBinding((LinearLayout) rootView, binding_header, loadingView, errorLayout, retryContainer, contentLayout, sessionLayout, sessionTitle, sessionDescription, sessionPrice, bookLayout, bookTitle, bookDescription, bookPrice, priceLayout, priceText, buttonLayout, mode1Container, mode1Icon, mode1Button, mode2Container, mode2Icon, mode2Button);
        }
        // Example: if only mode2Icon is missing, all earlier lookups, including the header's
        // binding, have already succeeded, id holds R.id.mode2Icon, and the message ends with
        // id/mode2Icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
