package app.velroria.Velroria.start

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.view.LoginActivity
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.SplashActivity
import app.velroria.Velroria.view.intro.IntroActivity
import common.ServerOverride
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The start: the splash's routes from the launcher against stubs/backend (a new user, a forced update, a logged-in user, no server). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun newUserGoesThroughIntroToLogin() {
        val toIntro = AppRun.nextStarted(AppRun.launch(SplashActivity::class.java).get())!!
        // Only the CLEAR_TOP bit is checked; other flags may be set along with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, toIntro.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) // as well as no animation
        val intro = AppRun.launch(IntroActivity::class.java, toIntro).get()
        // Three Next taps reach the fourth page, the one that shows the Go In button.
        repeat(3) { intro.binding.introNextBtn.performClick() }
        assertTrue(intro.binding.introGoInBtn.isShown)
        assertEquals(intro.getString(R.string.start), intro.binding.introGoInBtn.text.toString())
        intro.binding.introGoInBtn.performClick()
        val login = AppRun.next(intro).get() as LoginActivity
        assertTrue(login.binding.phoneLayout.phoneGroup.isShown)
    }

    @Test
    fun serverAboveTheAppsBuildForcesTheUpdate() {
        // 13 is above the app's build. The finally block puts back 10, since later tests use the
        // same backend.
        AppRun.backend.setMinimumBuild(13)
        try {
            val splash = AppRun.launch(SplashActivity::class.java).get()
            AppRun.until { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<Button>(R.id.dialogFU_UpdateBtn).performClick()
            val store = shadowOf(splash).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("https://download.example/velroria.apk", store.dataString)
            // No activity is started within 1000 ms: the splash does not go on past the forced
            // update.
            assertNull(AppRun.nextStarted(splash, 1000))
        } finally {
            AppRun.backend.setMinimumBuild(10)
        }
    }

    @Test
    fun loggedInUserWithContentOpensMainWithTheImportedMainApps() {
        AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java).get()
        val counters = listOf(R.id.homeItem1Num, R.id.homeItem2Num, R.id.homeItem3Num, R.id.homeItem4Num)
        val shown = { counters.map { main.findViewById<TextView>(it)?.text?.isNotEmpty() == true } }
        // The test waits for any counter, then requires all four.
        AppRun.until { shown().any { it } }
        // the seed's main apps are the words, the alphabet, the courses and the books: their boxes show their counters
        assertEquals(listOf(true, true, true, true), shown())

        // without the server (a closed port), or with a server that answers with an error (500, or 401 with no body),
        // the splash lets the same user in to Main, as SplashObserver does
        var status = 500
        // Port 0 lets the system choose a free port.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 sends no body. status is read when each request arrives, so each loop
        // pass sets the answer.
        failing.createContext("/") { it.sendResponseHeaders(status, -1); it.close() }
        failing.start()
        try {
            // ServerSocket(0) picks a free port and closes it, so nothing listens there and the
            // connection is refused. The three cases are a closed port, a 500 and a 401 with no
            // body.
            for ((port, code) in listOf(ServerSocket(0).use { it.localPort } to 500, failing.address.port to 500, failing.address.port to 401)) {
                status = code
                System.setProperty(ServerOverride.PROPERTY, "http://127.0.0.1:$port")
                val splash = AppRun.launch(SplashActivity::class.java).get()
                assertEquals(MainActivity::class.java.name, AppRun.nextStarted(splash)?.component?.className)
            }
        } finally {
            // Points the app back at the stub backend for later tests, whatever the loop left set.
            System.setProperty(ServerOverride.PROPERTY, "http://127.0.0.1:" + AppRun.backend.port())
            failing.stop(0)
        }
    }
}
