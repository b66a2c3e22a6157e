package requirements

import app.velroria.Velroria.view.MainActivity
import app.velroria.sync.SyncUtils

// What the pop-up reminder needs besides the overlay permission (each asked for when missing): notifications allowed,
// exact alarms enabled.
object PopupRequirements {
    /**
     * Each check may prompt the user, so call these only where a permission request can be shown.
     */
    @JvmStatic
    fun isAllowed(activity: MainActivity): Boolean = SyncUtils.requestNotificationPermission(activity)

    @JvmStatic
    fun isEnabled(activity: MainActivity): Boolean = SyncUtils.requestExactAlarmPermission(activity)
}
