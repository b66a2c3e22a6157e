// View binding for res/layout/login_phone_lay.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Binds the phone login layout: a phone group, a verification group with a code field, text
 * buttons and a country sheet holding a RecyclerView. bind looks up fourteen required views in
 * order and stops at the first missing one, and the inflate overloads inflate the layout and pass
 * its root to bind. The class extends bindings.LoginActivityBinding, and its constructor writes
 * three views into that superclass's like-named fields as well as its own. Code reading those
 * fields through the superclass type therefore sees the same views.
 */
public final class PhoneInputBinding extends bindings.LoginActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout phoneGroup;

    @NonNull
    public final AppCompatButton countryButton;

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final LinearLayout verifyGroup;

    @NonNull
    public final TextView verifyPhoneText;

    @NonNull
    public final AppCompatEditText codeInput;

    @NonNull
    public final AppCompatButton verifyButton;

    @NonNull
    public final TextView editPhoneButton;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView privacyButton;

    @NonNull
    public final TextView supportButton;

    @NonNull
    public final LinearLayout countrySheet;

    @NonNull
    public final RecyclerView countryList;

    private PhoneInputBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout phoneGroup, @NonNull AppCompatButton countryButton, @NonNull AppCompatEditText phoneInput, @NonNull LinearLayout verifyGroup, @NonNull TextView verifyPhoneText, @NonNull AppCompatEditText codeInput, @NonNull AppCompatButton verifyButton, @NonNull TextView editPhoneButton, @NonNull AppCompatButton actionButton, @NonNull TextView timerText, @NonNull TextView privacyButton, @NonNull TextView supportButton, @NonNull LinearLayout countrySheet, @NonNull RecyclerView countryList) {
        // These superclass fields have the same names as fields declared here, which hide them.
        // Writing both keeps a superclass-typed reference and a reference of this class pointing
        // at the same countryList, actionButton and timerText.
        super.countryList = countryList;
        super.actionButton = actionButton;
        super.timerText = timerText;
        // The remaining views are stored only in this class's own fields.
        this.rootView = rootView;
        this.phoneGroup = phoneGroup;
        this.countryButton = countryButton;
        this.phoneInput = phoneInput;
        this.verifyGroup = verifyGroup;
        this.verifyPhoneText = verifyPhoneText;
        this.codeInput = codeInput;
        this.verifyButton = verifyButton;
        this.editPhoneButton = editPhoneButton;
        this.actionButton = actionButton;
        this.timerText = timerText;
        this.privacyButton = privacyButton;
        this.supportButton = supportButton;
        this.countrySheet = countrySheet;
        this.countryList = countryList;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout this binding was built from.
        return rootView;
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root rather than the parent, so bind always
        // gets this layout's root, and addView does the attaching. With attachToParent true and a
        // null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.login_phone_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block is left it holds the id that failed.
        int id;
        missingId: {
            id = R.id.phoneGroup;
            // Lookup order decides which id is reported when several are missing: if both
            // codeInput and countryList are absent, only codeInput is named.
            LinearLayout phoneGroup = ViewBindings.findChildViewById(rootView, id);
            if (phoneGroup == null) {
                break missingId;
            }

            id = R.id.countryButton;
            AppCompatButton countryButton = ViewBindings.findChildViewById(rootView, id);
            if (countryButton == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.verifyGroup;
            LinearLayout verifyGroup = ViewBindings.findChildViewById(rootView, id);
            if (verifyGroup == null) {
                break missingId;
            }

            id = R.id.verifyPhoneText;
            TextView verifyPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (verifyPhoneText == null) {
                break missingId;
            }

            id = R.id.codeInput;
            AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.verifyButton;
            AppCompatButton verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            id = R.id.editPhoneButton;
            TextView editPhoneButton = ViewBindings.findChildViewById(rootView, id);
            if (editPhoneButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.timerText;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.privacyButton;
            TextView privacyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyButton == null) {
                break missingId;
            }

            id = R.id.supportButton;
            TextView supportButton = ViewBindings.findChildViewById(rootView, id);
            if (supportButton == null) {
                break missingId;
            }

            id = R.id.countrySheet;
            LinearLayout countrySheet = ViewBindings.findChildViewById(rootView, id);
            if (countrySheet == null) {
                break missingId;
            }

            id = R.id.countryList;
            RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
            if (countryList == null) {
                break missingId;
            }

            // All fourteen views were found; the cast requires the root to be a CoordinatorLayout,
            // otherwise it throws ClassCastException.
            return new PhoneInputBinding((CoordinatorLayout) rootView, phoneGroup, countryButton, phoneInput, verifyGroup, verifyPhoneText, codeInput, verifyButton, editPhoneButton, actionButton, timerText, privacyButton, supportButton, countrySheet, countryList);
        }
        // getResourceName maps the failing id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
