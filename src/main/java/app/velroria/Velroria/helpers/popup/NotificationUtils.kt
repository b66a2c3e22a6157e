/*
 * Posts and removes one ongoing notification built from remoteViews, under a fixed channel and id.
 * show creates the channel, builds the notification with a tap intent that opens MainActivity with
 * the openPopUpSettingIntent extra, posts it and sets shown. hide cancels the notification and
 * clears shown. refresh relies on that flag to repost only a notification that was showing.
 */
package app.velroria.Velroria.helpers.popup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.velroria.Velroria.R
import app.velroria.Velroria.model.PopUpSettings
import app.velroria.Velroria.view.MainActivity

/**
 * The pop-up reminder's ongoing notification (popup_notification_lay): the chosen package and
 * lessons; a tap opens the pop-up settings. PopupManager fills [remoteViews] and shows it.
 */
class NotificationUtils(private val service: Service) {

    var currentSettings = PopUpSettings()

    var remoteViews: RemoteViews? = newRemoteViews()

    private var shown = false

    private val manager: NotificationManager
        get() = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun newRemoteViews() = RemoteViews(service.packageName, R.layout.popup_notification_lay)

    // posts the notification again; with isDestroyFirst it is removed and its views built anew first (theme change)
    fun refresh(isDestroyFirst: Boolean) {
        // Read before hide, which clears shown; refresh(true) on a notification that was never
        // shown rebuilds the views and posts nothing.
        val wasShown = shown
        if (isDestroyFirst) {
            hide()
            remoteViews = newRemoteViews()
        }
        if (wasShown) show()
    }

    fun show() {
        // Creating a channel whose id already exists adds no second channel, so this can run on
        // every show.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Flash card reminder", NotificationManager.IMPORTANCE_LOW)
        )
        val intent = Intent(service, MainActivity::class.java)
            .putExtra("openPopUpSettingIntent", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The pending intent uses NOTIFICATION_ID as its request code. FLAG_UPDATE_CURRENT
        // refreshes the extras of a matching pending intent, and FLAG_IMMUTABLE stops others from
        // changing it.
        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo_circle)
            .setCustomContentView(remoteViews)
            .setOngoing(true)
            .setContentIntent(
                PendingIntent.getActivity(service, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
            .build()
        // Reusing NOTIFICATION_ID replaces a posted notification instead of adding another.
        manager.notify(NOTIFICATION_ID, notification)
        shown = true
    }

    fun hide() {
        manager.cancel(NOTIFICATION_ID)
        shown = false
    }

    companion object {
        const val CHANNEL_ID = "velroria_popup_channel"
        const val NOTIFICATION_ID = 361298
    }
}
