/*
 * Looks up the system notification manager and, on Android 8.0 and later, creates the
 * low-importance download channel when it is missing.
 */
package app.velroria.Velroria.helpers.notificationutils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

// The system's notification manager, with the channel that the download notifications post to.
object NotificationUtils {
    const val DOWNLOAD_CHANNEL_ID = "velroria_download_channel"

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager? {
        // A null service result passes through the nullable cast; then no channel is created and
        // null is returned.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            manager.getNotificationChannel(DOWNLOAD_CHANNEL_ID) == null
        ) {
            manager.createNotificationChannel(
                NotificationChannel(DOWNLOAD_CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW)
            )
        }
        return manager
    }
}
