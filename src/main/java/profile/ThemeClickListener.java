/*
 * Handles clicks on the theme settings of a SettingsFragment, where action 0 handles theme options
 * and any other value goes back. For a theme click it finds which radio was tapped and writes the
 * matching value under the userPreferenceThemeData key through the view model's repository
 * preferences. It then applies the theme, marks settings as loaded and reloads points. A click
 * from a view that is neither theme radio skips the write and the theme step and only does the
 * reload part.
 */
package profile;

import android.content.SharedPreferences;
import android.view.View;

import app.velroria.Velroria.viewModel.ProfileViewModel;

import databinding.FragmentThemeBinding;

import kotlin.jvm.internal.Intrinsics;

import app.velroria.Velroria.storage.UserDataHandler;

public final class ThemeClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public ThemeClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The clicked view's id is compared with each radio's id to find which option
                // fired.
                int id = view.getId();
                FragmentThemeBinding fragmentThemeBinding = fragment.binding;
                if (fragmentThemeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Stays null when the clicked option is unchecked, which falls back to theme value 1
                UserDataHandler handler = null;
                if (id == fragmentThemeBinding.activeNightModeLayRadio.getId()) {
                    FragmentThemeBinding fragmentThemeBinding2 = fragment.binding;
                    if (fragmentThemeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (fragmentThemeBinding2.activeNightModeLayRadio.isChecked()) {
                        ProfileViewModel viewModel = fragment.getViewModel();
                        UserDataHandler userDataHandler = viewModel.repository.userDataHandler;
                        SharedPreferences.Editor edit = userDataHandler.preferenceStorage.sharedPreferences.edit();
                        edit.putInt("userPreferenceThemeData", 2);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so any read of these preferences in applyTheme below
                        // already sees the new value.
                        edit.apply();
                        handler = userDataHandler;
                    }
                } else {
                    FragmentThemeBinding fragmentThemeBinding3 = fragment.binding;
                    if (fragmentThemeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (id == fragmentThemeBinding3.nightModeWithPhoneSettingRadio.getId()) {
                        FragmentThemeBinding fragmentThemeBinding4 = fragment.binding;
                        if (fragmentThemeBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (fragmentThemeBinding4.nightModeWithPhoneSettingRadio.isChecked()) {
                            ProfileViewModel viewModel2 = fragment.getViewModel();
                            UserDataHandler userDataHandler2 = viewModel2.repository.userDataHandler;
                            SharedPreferences.Editor edit2 = userDataHandler2.preferenceStorage.sharedPreferences.edit();
                            edit2.putInt("userPreferenceThemeData", -1);
                            edit2.apply();
                            handler = userDataHandler2;
                        }
                    } else {
                        // This path changes no theme but still sets the shared flag and
                        // isFirstLoad before reloading points, the same steps as the end of the
                        // theme path.
                        SettingsFragment.sSettingsLoaded = true;
                        fragment.isFirstLoad = true;
                        fragment.getViewModel().loadPoints();
                        return;
                    }
                }
                if (handler == null) {
                    ProfileViewModel viewModel3 = fragment.getViewModel();
                    UserDataHandler userDataHandler3 = viewModel3.repository.userDataHandler;
                    SharedPreferences.Editor edit3 = userDataHandler3.preferenceStorage.sharedPreferences.edit();
                    edit3.putInt("userPreferenceThemeData", 1);
                    edit3.apply();
                    handler = userDataHandler3;
                }
                // By this point exactly one of the values 2, -1 or 1 has been written, always
                // before applyTheme runs.
                handler.applyTheme();
                // sSettingsLoaded is static, so setting it affects every SettingsFragment
                // instance, not just this one.
                SettingsFragment.sSettingsLoaded = true;
                fragment.isFirstLoad = true;
                fragment.getViewModel().loadPoints();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                return;
        }
    }
}
