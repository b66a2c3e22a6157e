/*
 * Suspend block that passes the service and token to
 * MyFirebaseMessagingService.sendNotificationToken when a coroutine runs it.
 */
package common

import app.velroria.Velroria.utils.MyFirebaseMessagingService

import kotlinx.coroutines.CoroutineScope

class PushMessageHandler(val service: MyFirebaseMessagingService, val token: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MyFirebaseMessagingService.sendNotificationToken(service, token)
    }
}
