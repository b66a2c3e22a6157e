// View binding for res/layout/fragment_alert_setting.xml, in the form the view binding generator gives it.
package l2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import app.velroria.Velroria.utils.NoDefaultSpinner;

/**
 * Binds the alert settings layout to its two spinners under a LinearLayout root. The constructor
 * runs only after bind has found both, so neither field is null.
 */
public final class FragmentAlertSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatSpinner mainAlertSpinner;

    /**
     * Typed as the app's NoDefaultSpinner, so the view with id cardsAlertSpinner must be that
     * class or a subclass; any other type fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final NoDefaultSpinner cardsAlertSpinner;

    private FragmentAlertSettingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner mainAlertSpinner, @NonNull NoDefaultSpinner cardsAlertSpinner) {
        this.rootView = rootView;
        this.mainAlertSpinner = mainAlertSpinner;
        this.cardsAlertSpinner = cardsAlertSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlertSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root for bind, with
        // parent giving only the layout params.
        View root = inflater.inflate(R.layout.fragment_alert_setting, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlertSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The spinners are looked up in this order, so if both are missing the message names
            // mainAlertSpinner only.
            id = R.id.mainAlertSpinner;
            AppCompatSpinner mainAlertSpinner = ViewBindings.findChildViewById(rootView, id);
            if (mainAlertSpinner == null) {
                break missingId;
            }

            id = R.id.cardsAlertSpinner;
            NoDefaultSpinner cardsAlertSpinner = ViewBindings.findChildViewById(rootView, id);
            if (cardsAlertSpinner == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentAlertSettingBinding((LinearLayout) rootView, mainAlertSpinner, cardsAlertSpinner);
        }
        // id still holds the failed lookup's id. If only cardsAlertSpinner is absent, the message
        // reads Missing required view with ID: followed by a name ending in id/cardsAlertSpinner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
