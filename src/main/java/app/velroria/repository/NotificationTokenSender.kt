/*
 * Sends a push notification token to the server as a JSON body holding a single notificationToken
 * field. On a Success response it sets a boolean flag in preference storage. Every other outcome
 * leaves the flag untouched, and errors and exceptions are only logged.
 */
package app.velroria.repository

import android.util.ArrayMap
import android.util.Log
import app.velroria.Velroria.data.AppDatabase
import com.skydoves.sandwich.ApiResponse
import app.velroria.Velroria.api.ApiService
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import common.PreferenceStorage

class NotificationTokenSender(
    @JvmField val database: AppDatabase,
    private val api: ApiService,
    private val storage: PreferenceStorage,
) {

    suspend fun sendNotificationToken(token: String) {
        val params = ArrayMap<String, Any>()
        params["notificationToken"] = token

        // The ArrayMap is turned into a JSONObject, so the body looks like {"notificationToken":
        // "<token>"}. The body is sent with ApiService's JSON media type.
        val requestBody = JSONObject(params as Map<*, *>).toString()
            .toRequestBody(ApiService.JSON_MEDIA_TYPE)

        // Error results log their status code and Exception results log the response. Any other
        // ApiResponse subtype is ignored without a log.
        when (val response = api.sendNotificationToken(requestBody)) {
            is ApiResponse.Success<*> -> {
                // Only a Success sets the flag, and nothing here resets it to false.
                storage.putBoolean("NotifTokenSendChecker", true)
            }
            is ApiResponse.Failure.Error<*> -> Log.e(
                "sendNotificationToken",
                "Error Code : ${response.statusCode} - message : ${response}}"
            )

            is ApiResponse.Failure.Exception<*> -> Log.e(
                "sendNotificationToken",
                "Exception - message : ${response}}"
            )

            else -> {}
        }
    }
}
