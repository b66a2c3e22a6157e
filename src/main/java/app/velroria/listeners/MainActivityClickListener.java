/*
 * Serves the click handlers of MainActivity, with the constructor's mode choosing the action.
 * Every mode first calls collapseTopSheetIfExpanded, and modes 0 to 2 act only when that call
 * returns false, so a tap while a top sheet is open just closes it. Mode 0 starts a lesson-expiry
 * check, mode 1 toggles the navigation top sheet and its header icon, mode 2 opens the About
 * screen, and any other mode does nothing beyond the collapse.
 */
package app.velroria.listeners;

import android.util.Log;
import android.view.View;

import databinding.Header1LayBinding;

import app.velroria.Velroria.R;
import app.velroria.Velroria.helpers.TopSheetBehavior;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.viewModel.MainAppViewModel;
import databinding.ActivityMainBinding;
import common.PreferenceStorage;
import navigation.FragmentType;
import kotlin.jvm.internal.Intrinsics;
import app.velroria.tasks.LessonExpiryChecker;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MainActivity mainActivity = this.activity;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (!mainActivity.collapseTopSheetIfExpanded()) {
                    MainAppViewModel viewModel = mainActivity.getViewModel();
                    // Loading is raised on the click thread before the coroutine launches, so the
                    // indicator shows at once.
                    viewModel.loading.setValue(Boolean.TRUE);
                    // LessonExpiryChecker runs on the IO dispatcher inside the view model's scope,
                    // so it does not block the click thread and is cancelled when the view model
                    // is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LessonExpiryChecker(viewModel, null));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Log.d("MainActivity", "Open Main Top Nav called");
                if (!mainActivity.collapseTopSheetIfExpanded()) {
                    ActivityMainBinding activityMainBinding = mainActivity.binding;
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Header1LayBinding navHeaderBinding = activityMainBinding.header1Lay;
                    TopSheetBehavior topSheetBehavior = mainActivity.navigationTopSheet;
                    if (topSheetBehavior == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigationTopSheet");
                        throw null;
                    }
                    // Any state other than STATE_EXPANDED counts as closed and opens the sheet
                    // with the close icon; an expanded sheet is collapsed and gets the main header
                    // icon back.
                    if (topSheetBehavior.state != TopSheetBehavior.STATE_EXPANDED) {
                        navHeaderBinding.headerNavBtn.setImageResource(mainActivity.resolveThemeResourceId(R.attr.closeHeaderBtnImg));
                        TopSheetBehavior topSheetBehavior2 = mainActivity.navigationTopSheet;
                        if (topSheetBehavior2 != null) {
                            topSheetBehavior2.setState(TopSheetBehavior.STATE_EXPANDED);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("navigationTopSheet");
                            throw null;
                        }
                    }
                    topSheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);
                    navHeaderBinding.headerNavBtn.setImageResource(mainActivity.resolveThemeResourceId(R.attr.mainTopNavHeaderBtnImg));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (!mainActivity.collapseTopSheetIfExpanded()) {
                    PreferenceStorage storage = mainActivity.storage;
                    if (storage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storage");
                        throw null;
                    }
                    // Logged-in users get no action from this button; only users who are not
                    // logged in are taken to the About screen.
                    if (storage.isLoggedIn()) {
                        return;
                    }
                    AboutFragment aboutFragment = new AboutFragment();
                    FragmentType screen = FragmentType.AboutVelroria;
                    // replaceFragment and showFragmentTitle take the same FragmentType, so the
                    // shown screen and its title match.
                    mainActivity.replaceFragment(aboutFragment, screen);
                    mainActivity.showFragmentTitle(screen);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The result is ignored: this mode exists only to close an open top sheet.
                mainActivity.collapseTopSheetIfExpanded();
                return;
        }
    }
}
