/*
 * Click handler for a dialog that restarts or stops the popup service of the PopUpSettingFragment
 * reached through the FragmentHolder. Type 0 turns the service on only when three checks pass: it
 * records the start and next trigger times, saves the enabled status, refreshes the fragment's
 * status display and schedules the next popup. Any other type stops the service without checks.
 * Each completed path shows a toast and dismisses the dialog.
 */
package checkout;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.velroria.Velroria.view.MainActivity;

import data.PopupScheduler;

import java.time.LocalDateTime;
import java.time.ZoneId;

import permissions.PermissionChecker;


import requirements.PopupRequirements;

import scheduling.ScheduledTime;

import app.velroria.listeners.FragmentHolder;
import app.velroria.listeners.PopUpSettingFragment;

import util.PopupOptions;

public final class PopUpServiceClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final FragmentHolder holder;

    public final Dialog dialog;

    /**
     * 0 restarts the service; any other value stops it.
     */
    public final int type;

    public PopUpServiceClickListener(final FragmentHolder holder, final MainActivity activity, final Dialog dialog, final int type) {
        this.type = type;
        this.holder = holder;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.holder, "$pupUpDiedAlert");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "$activity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.dialog, "$this_apply");
                int defaultStatus = PopUpSettingFragment.DEFAULT_STATUS;
                // All state lives on the holder's fragment; its mActivity must already be set, or
                // each read throws.
                final PopUpSettingFragment fragment = this.holder.fragment;
                fragment.getClass();
                Log.d("PopUpSettingFragment", "Resume Service Called");
                final MainActivity mActivity = fragment.mActivity;
                if (mActivity == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // Permission granted, popup allowed and popup enabled must all hold; if any check
                // fails, the click does nothing and the dialog stays open.
                if (PermissionChecker.isGranted(mActivity)) {
                    final MainActivity mActivity2 = fragment.mActivity;
                    if (mActivity2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    if (PopupRequirements.isAllowed(mActivity2)) {
                        final MainActivity mActivity3 = fragment.mActivity;
                        if (mActivity3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        if (PopupRequirements.isEnabled(mActivity3)) {
                            // startTime is now; nextTriggerTime adds the interval picked by
                            // selectedTime, so an entry of 30 at 10:00 gives 10:30.
                            fragment.startTime = LocalDateTime.now().atZone(ZoneId.systemDefault()).toLocalDateTime();
                            fragment.nextTriggerTime = LocalDateTime.now().plusMinutes(((Number) PopupOptions.intervalMinutes.get(fragment.selectedTime)).intValue())
                                    .atZone(ZoneId.systemDefault()).toLocalDateTime();
                            // The flags and the stored status are set before scheduling, so the
                            // saved status is already true when schedule runs.
                            fragment.setServiceRunning(true);
                            fragment.serviceStarted = true;
                            fragment.serviceEnabled = true;
                            fragment.getStorage().putBoolean("app.velroria.Velroria.popup_service_status", true);
                            fragment.updateServiceStatus(fragment.serviceEnabled);
                            final PopupScheduler popupScheduler = fragment.popupScheduler;
                            if (popupScheduler == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("popupScheduler");
                                throw null;
                            }
                            // nextTriggerTime was assigned just above, so checkNotNull does not
                            // fail here.
                            final LocalDateTime time = fragment.nextTriggerTime;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(time);
                            popupScheduler.schedule(new ScheduledTime(time));
                            Toast.makeText(this.activity, "سرویس فعال گردید.", Toast.LENGTH_SHORT).show();
                            this.dialog.dismiss();
                        }
                    }
                }
                // a permission still missing: its screen is open, and the dialog stays for another try
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.holder, "$pupUpDiedAlert");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "$activity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.dialog, "$this_apply");
                int defaultStatus = PopUpSettingFragment.DEFAULT_STATUS;
                // Stopping runs without any permission checks and always ends by dismissing the
                // dialog.
                this.holder.fragment.stopPopupService();
                Toast.makeText(this.activity, "سرویس  غیرفعال گردید.", Toast.LENGTH_SHORT).show();
                this.dialog.dismiss();
                break;
            }
        }
    }
}
