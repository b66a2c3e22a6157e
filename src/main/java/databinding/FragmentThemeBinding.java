// View binding for res/layout/fragment_screen.xml (the display settings screen), in the form the view binding generator
// gives it; SettingsFragment builds it from the views it looks up (its public constructor).
// The two switches: activeNightModeLayRadio (dark mode) and nightModeWithPhoneSettingRadio (follow the phone's setting).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import app.velroria.Velroria.helpers.CustomTextView;
import app.velroria.Velroria.utils.NoDefaultSpinner;

/**
 * Every view field is non-null. bind() throws rather than return a binding with a view absent from
 * the layout.
 */
public final class FragmentThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat activeNightModeLayRadio;

    @NonNull
    public final CustomTextView exerciseFontSizeSampleTxt;

    @NonNull
    public final NoDefaultSpinner exerciseFontSizeSpinner;

    @NonNull
    public final WebView flashCardFontSizeSampleTxt;

    @NonNull
    public final NoDefaultSpinner flashCardFontSizeSpinner;

    @NonNull
    public final SwitchCompat nightModeWithPhoneSettingRadio;

    /**
     * Public so a screen that has already looked up its views can wrap them without calling
     * bind().
     */
    public FragmentThemeBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat activeNightModeLayRadio, @NonNull CustomTextView exerciseFontSizeSampleTxt, @NonNull NoDefaultSpinner exerciseFontSizeSpinner, @NonNull WebView flashCardFontSizeSampleTxt, @NonNull NoDefaultSpinner flashCardFontSizeSpinner, @NonNull SwitchCompat nightModeWithPhoneSettingRadio) {
        this.rootView = rootView;
        this.activeNightModeLayRadio = activeNightModeLayRadio;
        this.exerciseFontSizeSampleTxt = exerciseFontSizeSampleTxt;
        this.exerciseFontSizeSpinner = exerciseFontSizeSpinner;
        this.flashCardFontSizeSampleTxt = flashCardFontSizeSampleTxt;
        this.flashCardFontSizeSpinner = flashCardFontSizeSpinner;
        this.nightModeWithPhoneSettingRadio = nightModeWithPhoneSettingRadio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, so the root's layout params are built for
        // it. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThemeBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in field order, so the first missing one is the one reported. id
        // always holds the id last tried.
        missingId: {
            id = R.id.ActiveNightModeLayRadio;
            SwitchCompat activeNightModeLayRadio = ViewBindings.findChildViewById(rootView, id);
            if (activeNightModeLayRadio == null) {
                break missingId;
            }

            id = R.id.ExerciseFontSize_SampleTxt;
            CustomTextView exerciseFontSizeSampleTxt = ViewBindings.findChildViewById(rootView, id);
            if (exerciseFontSizeSampleTxt == null) {
                break missingId;
            }

            id = R.id.ExerciseFontSize_Spinner;
            NoDefaultSpinner exerciseFontSizeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (exerciseFontSizeSpinner == null) {
                break missingId;
            }

            id = R.id.FlashCardFontSize_SampleTxt;
            WebView flashCardFontSizeSampleTxt = ViewBindings.findChildViewById(rootView, id);
            if (flashCardFontSizeSampleTxt == null) {
                break missingId;
            }

            id = R.id.FlashCardFontSize_Spinner;
            NoDefaultSpinner flashCardFontSizeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (flashCardFontSizeSpinner == null) {
                break missingId;
            }

            id = R.id.NightModeWithPhoneSettingRadio;
            SwitchCompat nightModeWithPhoneSettingRadio = ViewBindings.findChildViewById(rootView, id);
            if (nightModeWithPhoneSettingRadio == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentThemeBinding((ConstraintLayout) rootView, activeNightModeLayRadio, exerciseFontSizeSampleTxt, exerciseFontSizeSpinner, flashCardFontSizeSampleTxt, flashCardFontSizeSpinner, nightModeWithPhoneSettingRadio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, such as "package:id/name", not the number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
