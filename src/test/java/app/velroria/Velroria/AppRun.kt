package app.velroria.Velroria

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.di.NetworkModule
import app.velroria.Velroria.model.AuthModel
import app.velroria.Velroria.model.ProfileModel
import app.velroria.Velroria.storage.UserDataHandler
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.SplashActivity
import common.AuthStore
import common.PreferenceStorage
import common.ServerOverride
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend
import java.io.File
import java.time.Duration

/** The app run under Robolectric against stubs/backend, started once per test JVM on a free port. */
object AppRun {
    val backend: StubBackend by lazy {
        StubBackend(File("stubs/backend")).also {
            it.start(0)
            System.setProperty(ServerOverride.PROPERTY, "http://127.0.0.1:${it.port()}")
        }
    }

    /** Lets the main looper and the app's background work (network, database) run for a while, its clock going along. */
    fun idle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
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

    private var phones = 0

    /**
     * A user who logged in with the stub's one-time code and sent the information, stored as LoginObserver stores
     * it (access token, profile, needSendInformationPref), whose content the splash then imported: the app opens
     * MainActivity on it. Returns the user's phone.
     */
    fun loggedInWithContent(phone: String = "0935" + "%07d".format(++phones)): String {
        val app = RuntimeEnvironment.getApplication()
        val storage = PreferenceStorage(app)
        val client = NetworkModule.provideOkHttpClient(AuthStore(UserDataHandler(app, storage)))
        val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(client, NetworkModule.provideGsonConverterFactory()))
        backend
        api.sendPhone(AuthModel(phone, "")).execute()
        storage.putString("AccessTokenPref", api.verifyCode(AuthModel(phone, backend.lastCode(phone))).execute().body()!!.token)
        val profile = api.updateProfile(ProfileModel(name = "Sara", gender = 1, age = "25")).execute().body()!!
        UserDataHandler(app, storage).saveProfile(profile.toStringJson())
        storage.putBoolean("needSendInformationPref", false)
        val splash = launch(SplashActivity::class.java)
        val next = nextStarted(splash.get(), 30000)
        check(next?.component?.className == MainActivity::class.java.name) { "the splash opened $next" }
        splash.pause().stop().destroy()
        return phone
    }
}
