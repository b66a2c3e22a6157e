/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed push token is saved locally and, for a
 * logged-in user, uploaded to the backend, and a received message that carries a notification
 * payload is shown as a system notification that opens MainActivity. onNewToken saves the token
 * under NotifToken, sets the NotifTokenSendChecker flag to false and launches the upload on an IO
 * coroutine. sendNotificationToken sets that flag back to true only when the server call succeeds,
 * so the flag tells whether an upload has been accepted since the last refresh.
 */
package app.velroria.Velroria.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.util.ArrayMap
import android.util.Log
import androidx.core.app.NotificationCompat
import app.velroria.Velroria.R
import app.velroria.Velroria.api.ApiService
import common.InjectableMessagingService
import common.PreferenceStorage
import app.velroria.Velroria.storage.UserDataHandler
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.helpers.notificationutils.NotificationUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.skydoves.sandwich.ApiResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Random
import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService : InjectableMessagingService() {

    @Inject
    lateinit var storage: PreferenceStorage

    @Inject
    lateinit var api: ApiService

    @Inject
    lateinit var userDataHandler: UserDataHandler

    /**
     * Gives code outside the class a way to start the private upload. The caller passes the
     * service instance and gets the same login check and flag update as onNewToken.
     */
    companion object {
        // the token upload in the form common.PushMessageHandler launches it
        suspend fun sendNotificationToken(service: MyFirebaseMessagingService, token: String) = service.sendNotificationToken(token)
    }

    /**
     * Suspends for the network call, so it must run inside a coroutine. When nobody is logged in
     * it returns early and leaves NotifTokenSendChecker as it was, which is false right after
     * onNewToken.
     */
    private suspend fun sendNotificationToken(token: String) {

        if(!userDataHandler.isLoggedIn()){
            return
        }

        // Builds the body {"notificationToken": token} by wrapping the map in a JSONObject and
        // sending its string as ApiService.JSON_MEDIA_TYPE.
        val t = ArrayMap<String,String>()
        t["notificationToken"] = token
       val response = api.updateNotificationToken(JSONObject(t).toString().toRequestBody(
            ApiService.JSON_MEDIA_TYPE))

        // Only a Success marks the token as sent. An Error (the server answered with a failure
        // status) or an Exception (the call itself threw) is only logged, so the flag keeps its
        // previous value.
        if (response is ApiResponse.Success) {
            storage.saveBoolean("NotifTokenSendChecker",true)
        }

        if (response is ApiResponse.Failure.Error) {
            Log.e(
                "MyFirebaseMsgService",
                "Error Code : ${response.statusCode} - message : ${response.toString()}}"
            )
        }

        if (response is ApiResponse.Failure.Exception) {
            Log.e(
                "MyFirebaseMsgService",
                "Exception - message : ${response.toString()}}"
            )
        }

    }

    /**
     * Only a message with a notification payload reaches the notification-building code. A data
     * payload is logged and not acted on.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("MyFirebaseMsgService", "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d("MyFirebaseMsgService", "Notification Body: ${it.body}")
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP brings an existing MainActivity to the front instead of stacking a new
            // one. FLAG_ONE_SHOT lets the pending intent fire once, and an explicit mutability
            // flag is required when targeting Android 12 or later.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            // The builder and the channel below must use this same id, or the notification would
            // be posted to a channel that was never created.
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo_circle)
                .setColor(resources.getColor(R.color.noThemeColor1))
                .setContentTitle(it.title)
                .setContentText(it.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            val notificationManager = NotificationUtils.getNotificationManager(this)
            // Since android Oreo notification channel is needed.
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel with an id that already exists makes no duplicate, so doing it on
            // every message is allowed. The ?. calls skip both steps when no manager is returned.
            notificationManager?.createNotificationChannel(channel)
            // Picks an id from 100 to 900099 (nextInt gives 0 to 899999, plus 100), so separate
            // messages usually show as separate notifications. A repeated id replaces the earlier
            // notification.
            notificationManager?.notify(Random().nextInt(900000) + 100, notificationBuilder.build())
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // This second pass over the same payload only logs the body again.
            Log.d("MyFirebaseMsgService", "Message Notification Body: ${it.body}")
        }
    }

    /**
     * Order matters here: the flag is cleared before the upload is launched, so only a success
     * from that upload sets it back to true.
     */
    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "Refreshed token: $token")
        userDataHandler.preferences.putString("NotifToken",token)
        storage.saveBoolean("NotifTokenSendChecker",false)
        // The scope is created on the spot and is not tied to the service lifecycle, so the upload
        // carries on after this callback returns.
        CoroutineScope(Dispatchers.IO).launch {
            sendNotificationToken(token)
        }
    }
}
