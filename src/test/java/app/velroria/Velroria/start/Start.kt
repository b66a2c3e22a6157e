package app.velroria.Velroria.start

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.view.LoginActivity
import app.velroria.Velroria.view.intro.IntroActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The start (README, "Start"): stubs/backend, then the app from its launcher activity, used as a new user
 * would: the splash, Intro's four pages, Login with the code the stub sent, the profile form, the content
 * import, Main's Home tab, then a push token and message (its notification tapped). For each screen: its
 * activity and fragments, the texts shown, and a PNG under target/start/. Not part of the test suite (its
 * name is no test's): README's `mvn -q test -Dtest=Start` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    /**
     * Numbers the screens and their files: the third screen of LoginActivity is saved as
     * "03-LoginActivity.png". The two digits keep the files in order up to 99.
     */
    private var screens = 0
    /**
     * Held in a field because java.util.logging keeps loggers only weakly; a logger that is
     * collected would lose this level.
     */
    private val okhttpLog = Logger.getLogger("okhttp3").apply { level = Level.WARNING } // the requests' log, held

    /**
     * Depth first: the fragment, then each child fragment's tree.
     */
    private fun fragments(fragment: Fragment): List<String> =
        listOf(fragment.javaClass.simpleName) + fragment.childFragmentManager.fragments.flatMap { fragments(it) }

    /** Prints the screen the app shows and saves it as a PNG. */
    private fun screen(activity: Activity, title: String) {
        AppRun.idle(500)
        val shown = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().filter { it.isVisible }
        println("\n== ${++screens}. $title: ${activity.javaClass.simpleName} ${shown.flatMap { fragments(it) }}")
        AppRun.texts(activity).forEach { println("   | $it") }
        val root: View = activity.window.decorView
        // createBitmap throws when the width or height is 0, so the decor view must be laid out by
        // now.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/%02d-%s.png".format(screens, activity.javaClass.simpleName))
        // mkdirs does nothing when the directory already exists.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved $file")
    }

    @Test
    fun run() {
        println("stub backend at http://127.0.0.1:${AppRun.backend.port()}")
        val splash = AppRun.launch(Class.forName("app.velroria.Velroria.view.SplashActivity") as Class<Activity>).get()
        screen(splash, "the launcher activity")

        val intro = AppRun.next(splash).get() as IntroActivity
        for (page in 1..4) {
            // Pages 1 to 3 go on with Next; only page 4 has the button that leaves Intro.
            screen(intro, "intro page $page")
            (if (page < 4) intro.binding.introNextBtn else intro.binding.introGoInBtn).performClick()
        }

        val login = AppRun.next(intro).get() as LoginActivity
        val phone = login.binding.phoneLayout
        phone.phoneInput.setText("9121234567")
        screen(login, "login: the phone number")
        phone.actionButton.performClick()
        AppRun.idle()
        phone.codeInput.setText(AppRun.backend.lastCode("+989121234567"))
        screen(login, "login: the code the stub sent")
        phone.verifyButton.performClick()
        AppRun.idle()
        LoginRouteTest.fillProfile(login)
        screen(login, "login: the profile form")
        login.binding.progressLayout.submitButton.performClick()

        val importing = AppRun.next(login).get()
        AppRun.idle(1000)
        screen(importing, "the content import")
        // The import gets up to 30000 ms before Main is expected.
        val main = AppRun.next(importing, 30000).get()
        screen(main, "the main screen")

        // Firebase hands the app's messaging service a new token and a message, as on the device
        AppRun.push(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "start-token"))
        // The token reaches the stub asynchronously, so the test waits for it.
        AppRun.until { AppRun.backend.notificationTokens("+989121234567").isNotEmpty() }
        println("\nthe stub's notification tokens for the user: ${AppRun.backend.notificationTokens("+989121234567")}")
        // "gcm.n.e" set to "1" marks a notification message, so its title and body are shown as a
        // notification.
        AppRun.push(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "start-1").putExtra("gcm.n.e", "1")
            .putExtra("gcm.n.title", "Velroria").putExtra("gcm.n.body", "A new lesson is ready"))
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        AppRun.until { notifications.allNotifications.isNotEmpty() }
        // The last notification is taken, as earlier ones may still be shown.
        val notification = notifications.allNotifications.last()
        println("the notification shown: ${notification.extras.getCharSequence(Notification.EXTRA_TITLE)}: " +
            "${notification.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        // Sending the content intent stands for the user tapping the notification.
        notification.contentIntent.send()
        screen(AppRun.next(main).get(), "the notification tapped")
    }
}
