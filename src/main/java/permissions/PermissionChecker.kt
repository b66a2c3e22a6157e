package permissions

import app.velroria.Velroria.view.MainActivity
import app.velroria.sync.SyncUtils

// The pop-up reminder's permission to draw over other apps (asked for when missing), as the died-service dialog checks it.
object PermissionChecker {
    @JvmStatic
    fun isGranted(activity: MainActivity): Boolean = SyncUtils.requestOverlayPermission(activity)
}
