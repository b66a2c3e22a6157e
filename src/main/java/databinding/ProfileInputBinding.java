// View binding for res/layout/login_profile_lay.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Binds the profile entry layout: an EditText, four AppCompatButtons each followed by a TextView,
 * an action button, and one further TextView. bind finds twelve required views in order and stops
 * at the first one missing, and the inflate overloads inflate the layout and hand its root to
 * bind. The constructor writes every view into the like-named fields of its superclass
 * bindings.LoginActivityBinding as well as into the fields declared here. Both sets of fields
 * therefore name the same views.
 */
public final class ProfileInputBinding extends bindings.LoginActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView nameError;

    @NonNull
    public final AppCompatButton interestButton;

    @NonNull
    public final TextView interestError;

    @NonNull
    public final AppCompatButton genderButton;

    @NonNull
    public final TextView genderError;

    @NonNull
    public final AppCompatButton ageButton;

    @NonNull
    public final TextView ageError;

    @NonNull
    public final AppCompatButton stateButton;

    @NonNull
    public final TextView stateError;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView cityError;

    /**
     * Private; only bind calls it, once every view has been found.
     */
    private ProfileInputBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput, @NonNull TextView nameError, @NonNull AppCompatButton interestButton, @NonNull TextView interestError, @NonNull AppCompatButton genderButton, @NonNull TextView genderError, @NonNull AppCompatButton ageButton, @NonNull TextView ageError, @NonNull AppCompatButton stateButton, @NonNull TextView stateError, @NonNull AppCompatButton actionButton, @NonNull TextView cityError) {
        // These superclass fields are hidden by the ones declared here. Setting both means a
        // reference typed as the superclass reads the same EditText, buttons and TextViews as a
        // reference typed as this class.
        super.nameInput = nameInput;
        super.nameError = nameError;
        super.interestButton = interestButton;
        super.interestError = interestError;
        super.genderButton = genderButton;
        super.genderError = genderError;
        super.ageButton = ageButton;
        super.ageError = ageError;
        super.stateButton = stateButton;
        super.stateError = stateError;
        super.actionButton = actionButton;
        super.cityError = cityError;
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.nameError = nameError;
        this.interestButton = interestButton;
        this.interestError = interestError;
        this.genderButton = genderButton;
        this.genderError = genderError;
        this.ageButton = ageButton;
        this.ageError = ageError;
        this.stateButton = stateButton;
        this.stateError = stateError;
        this.actionButton = actionButton;
        this.cityError = cityError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Overrides getRoot, so callers get this layout's LinearLayout root.
        return rootView;
    }

    @NonNull
    public static ProfileInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the inflated root so that bind receives it, and addView
        // attaches it. A null parent with attachToParent true makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.login_profile_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileInputBinding bind(@NonNull View rootView) {
        // Holds the id tried last, so the exception names the view that was missing.
        int id;
        missingId: {
            id = R.id.nameInput;
            // Lookup order decides what is reported: with both genderButton and cityError absent,
            // only genderButton is named, and the later lookups never run.
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.nameError;
            TextView nameError = ViewBindings.findChildViewById(rootView, id);
            if (nameError == null) {
                break missingId;
            }

            id = R.id.interestButton;
            AppCompatButton interestButton = ViewBindings.findChildViewById(rootView, id);
            if (interestButton == null) {
                break missingId;
            }

            id = R.id.interestError;
            TextView interestError = ViewBindings.findChildViewById(rootView, id);
            if (interestError == null) {
                break missingId;
            }

            id = R.id.genderButton;
            AppCompatButton genderButton = ViewBindings.findChildViewById(rootView, id);
            if (genderButton == null) {
                break missingId;
            }

            id = R.id.genderError;
            TextView genderError = ViewBindings.findChildViewById(rootView, id);
            if (genderError == null) {
                break missingId;
            }

            id = R.id.ageButton;
            AppCompatButton ageButton = ViewBindings.findChildViewById(rootView, id);
            if (ageButton == null) {
                break missingId;
            }

            id = R.id.ageError;
            TextView ageError = ViewBindings.findChildViewById(rootView, id);
            if (ageError == null) {
                break missingId;
            }

            id = R.id.stateButton;
            AppCompatButton stateButton = ViewBindings.findChildViewById(rootView, id);
            if (stateButton == null) {
                break missingId;
            }

            id = R.id.stateError;
            TextView stateError = ViewBindings.findChildViewById(rootView, id);
            if (stateError == null) {
                break missingId;
            }

            // PhoneInputBinding also looks up R.id.actionButton, but each binding searches only
            // beneath the root it was given.
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.cityError;
            TextView cityError = ViewBindings.findChildViewById(rootView, id);
            if (cityError == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new ProfileInputBinding((LinearLayout) rootView, nameInput, nameError, interestButton, interestError, genderButton, genderError, ageButton, ageError, stateButton, stateError, actionButton, cityError);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
