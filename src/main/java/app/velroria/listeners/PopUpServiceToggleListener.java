/*
 * Handles a tap on the popup service toggle of a PopUpSettingFragment. With stop set, the tap only
 * asks the fragment to stop the service. Otherwise it passes three permission requests in turn and
 * refuses to go on if no lesson is selected. It then launches a background job in the view model's
 * scope that updates flash card marks for the selected lessons. The fragment's activity and
 * settings properties are read again at each use, and each read throws
 * UninitializedPropertyAccessException if the property is still unset.
 */
package app.velroria.listeners;

import android.util.Log;
import android.view.View;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.PopUpSettings;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.viewModel.PopUpSettingViewModel;
import app.velroria.chat.ChatUtilsKt;
import app.velroria.sync.SyncUtils;
import app.velroria.tasks.FlashCardMarkUpdater;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import com.google.gson.Gson;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PopUpServiceToggleListener implements View.OnClickListener {
    /**
     * Fixed per instance, so stop and start actions use separate listener objects.
     */
    public final boolean stop;
    public final PopUpSettingFragment fragment;

    public PopUpServiceToggleListener(PopUpSettingFragment popUpSettingFragment, boolean z) {
        this.stop = z;
        this.fragment = popUpSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        PopUpSettingFragment popUpSettingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(popUpSettingFragment, "this$0");
        // A stop tap skips every permission check and the lesson check.
        if (this.stop) {
            popUpSettingFragment.stopPopupService();
            return;
        }
        Log.d("PopUpSettingFragment", "Start Service Called");
        MainActivity mainActivity = popUpSettingFragment.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        // Each request's boolean result gates the next step: overlay first, then notifications,
        // then exact alarms. If any returns false, the method returns with nothing shown or
        // launched.
        if (SyncUtils.requestOverlayPermission(mainActivity)) {
            MainActivity mainActivity2 = popUpSettingFragment.activity;
            if (mainActivity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            if (SyncUtils.requestNotificationPermission(mainActivity2)) {
                MainActivity mainActivity3 = popUpSettingFragment.activity;
                if (mainActivity3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                if (SyncUtils.requestExactAlarmPermission(mainActivity3)) {
                    PopUpSettings popUpSettings = popUpSettingFragment.settings;
                    if (popUpSettings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ps");
                        throw null;
                    }
                    // With no selected lessons, the notChooseAnyLesson text is shown through
                    // ChatUtilsKt.showMessage, and the method stops before logging or launching
                    // anything.
                    if (popUpSettings.getSelectedLessonsId().isEmpty()) {
                        MainActivity mainActivity4 = popUpSettingFragment.activity;
                        if (mainActivity4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        String string = popUpSettingFragment.requireContext().getString(R.string.notChooseAnyLesson);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ChatUtilsKt.showMessage(mainActivity4, string, null, false, false, 60);
                        return;
                    }
                    Gson serializer = new Gson();
                    PopUpSettings popUpSettings2 = popUpSettingFragment.settings;
                    if (popUpSettings2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ps");
                        throw null;
                    }
                    // Logs the selected ids as a JSON array; for example, ids a and b give
                    // ["a","b"].
                    Log.e("PopUpSettingFragment", "startService: " + serializer.toJson(popUpSettings2.getSelectedLessonsId()));
                    PopUpSettingViewModel viewModel = popUpSettingFragment.getViewModel();
                    PopUpSettings popUpSettings3 = popUpSettingFragment.settings;
                    if (popUpSettings3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ps");
                        throw null;
                    }
                    List<String> selectedLessonsId = popUpSettings3.getSelectedLessonsId();
                    PopUpSettings popUpSettings4 = popUpSettingFragment.settings;
                    if (popUpSettings4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ps");
                        throw null;
                    }
                    // The lesson ids and marked flag are read here and handed to
                    // FlashCardMarkUpdater together with the view model.
                    boolean markedStatus = popUpSettings4.getMarkedStatus();
                    Intrinsics.checkNotNullParameter(selectedLessonsId, "lessonsId");
                    // The job runs on the IO dispatcher inside viewModelScope, so its lifetime
                    // follows the view model rather than this listener; CoroutineStart.DEFAULT
                    // schedules it at once.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FlashCardMarkUpdater(viewModel, selectedLessonsId, markedStatus, null));
                }
            }
        }
    }
}
