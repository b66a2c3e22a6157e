package app.velroria.Velroria.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages and the notification token, delivered to MyFirebaseMessagingService as Firebase delivers them. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * A new token delivered as the Firebase NEW_TOKEN intent.
     */
    private fun newToken(token: String) = AppRun.push(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))

    @Test
    fun aMessageShowsANotificationThatOpensMain() {
        AppRun.push(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-1").putExtra("gcm.n.e", "1")
            .putExtra("gcm.n.title", "درس تازه").putExtra("gcm.n.body", "درس ۲ آماده است"))
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        AppRun.until { manager.allNotifications.isNotEmpty() }
        // single requires exactly one notification.
        val notification = manager.allNotifications.single()
        assertEquals("درس تازه", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("درس ۲ آماده است", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun aNewTokenIsKeptAndSentOnceTheUserIsLoggedIn() {
        // The token arrives before any login, so it cannot be sent yet.
        newToken("token-1")
        val phone = AppRun.loggedInWithContent()
        assertEquals(emptyList<String>(), AppRun.backend.notificationTokens(phone))
        val first = AppRun.launch(MainActivity::class.java)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("velroria_pref", 0)
        // The flag is taken as the sign that the token was sent.
        AppRun.until { prefs.getBoolean("NotifTokenSendChecker", false) }
        first.pause().stop().destroy()
        AppRun.launch(MainActivity::class.java)
        AppRun.idle()
        // The second Main launch does not send the token again: it is listed once.
        assertEquals(listOf("token-1"), AppRun.backend.notificationTokens(phone))

        newToken("token-2")
        // A token that arrives after login is sent without a new Main launch, and the stub keeps
        // both.
        AppRun.until { AppRun.backend.notificationTokens(phone).size > 1 }
        assertEquals(listOf("token-1", "token-2"), AppRun.backend.notificationTokens(phone))
    }
}
