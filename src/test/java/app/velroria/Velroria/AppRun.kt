package app.velroria.Velroria

import android.app.Activity
import android.content.Intent
import common.ServerOverride
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend
import java.io.File

/** The app run under Robolectric against stubs/backend, started once per test JVM on a free port. */
object AppRun {
    val backend: StubBackend by lazy {
        StubBackend(File("stubs/backend")).also {
            it.start(0)
            System.setProperty(ServerOverride.PROPERTY, "http://127.0.0.1:${it.port()}")
        }
    }

    /** Lets the main looper and the app's background work (network, database) run for a while. */
    fun idle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Starts an activity as the system would (created, started, resumed, shown). */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        backend
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup()
    }

    /** Waits until the activity starts another one, and returns its intent (null when none came). */
    fun nextStarted(activity: Activity, millis: Long = 10000): Intent? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            idle(100)
        }
        return null
    }
}
