package app.velroria.Velroria

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.di.NetworkModule
import app.di.SingletonComponent
import app.velroria.Velroria.data.AppDatabase
import dagger.hilt.android.EntryPointAccessors
import okhttp3.OkHttpClient
import okhttp3.Request
import app.velroria.Velroria.model.AuthModel
import app.velroria.Velroria.model.ProfileModel
import app.velroria.Velroria.storage.UserDataHandler
import app.velroria.Velroria.utils.MyFirebaseMessagingService
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.SplashActivity
import common.AuthStore
import common.PreferenceStorage
import common.ServerOverride
import com.google.firebase.messaging.FcmBroadcastProcessor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend
import java.io.File
import java.time.Duration

/** The app run under Robolectric against stubs/backend, started once per test JVM on a free port. */
object AppRun {
    /**
     * The stub is lazy, so it starts on first use, once per AppRun. Port 0 lets the system pick a
     * free port, which is read back through port().
     */
    private val started: StubBackend by lazy { StubBackend(File("stubs/backend")).also { it.start(0) } }
    private var pointedIn: Any? = null

    /**
     * The stub, with the server setting pointed at it once in each test. Each Robolectric sandbox (a graphics mode of
     * its own) has its own AppRun and stub, while the setting is the JVM's: it follows the stub of the test that runs.
     */
    val backend: StubBackend get() = started.also {
        // The comparison is by identity with the current application. Robolectric gives each test
        // a new application, so the property is rewritten once per test.
        if (pointedIn !== RuntimeEnvironment.getApplication()) {
            pointedIn = RuntimeEnvironment.getApplication()
            System.setProperty(ServerOverride.PROPERTY, "http://127.0.0.1:${it.port()}")
        }
    }

    /** Lets the main looper and the app's background work (network, database) run for a while, its clock going along. */
    fun idle(millis: Long = 1500) {
        // The loop runs on wall-clock time because real background threads need real time to
        // finish. Meanwhile the looper's clock moves forward in the same 20 ms steps.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // A final idle runs whatever the last sleep let other threads post.
        ShadowLooper.idleMainLooper()
    }

    /** Lets the app run until [value] is there (about 10 s at the most), and returns it. */
    fun <T> waitFor(value: () -> T?): T? {
        // There are 100 tries with a 100 ms idle after each. The value is read once more after the
        // last wait, so null means it never came.
        repeat(100) { value()?.let { return it }; idle(100) }
        return value()
    }

    /** The app's database, as its singletons hold it. */
    val database get() =
        EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SingletonComponent::class.java).databaseProvider.get() as AppDatabase

    /** Sets the app's local state directly in its database. */
    fun sql(vararg statements: String) = statements.forEach { database.openHelper.writableDatabase.execSQL(it) }

    /** The stub's answer to a GET as the logged-in user. */
    fun server(path: String): String = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${backend.port()}$path")
        .header("Authorization", PreferenceStorage(RuntimeEnvironment.getApplication()).getString("AccessTokenPref", "")).build())
        .execute().body!!.string()

    /** Lets the app run until [done] holds (or [millis] have passed). */
    fun until(millis: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        // done is checked before each wait, so a condition that already holds returns without
        // idling.
        while (!done() && System.currentTimeMillis() < end) idle(50)
    }

    private val launched = mutableListOf<ActivityController<*>>()
    private var launchedIn: Any? = null

    /**
     * Starts an activity as the system would (created, started, resumed, shown). The activities an earlier test
     * left open are let go first: AppCompat's night mode (a static list) would recreate them too.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        backend
        // This runs once per application. Activities from earlier tests are removed from
        // AppCompat's static delegate list through a private method, so a night-mode change does
        // not recreate them. getDeclaredMethod throws if that method is absent.
        if (launchedIn !== RuntimeEnvironment.getApplication()) {
            val forget = AppCompatDelegate::class.java.getDeclaredMethod("removeActivityDelegate", AppCompatDelegate::class.java)
            forget.isAccessible = true
            launched.forEach { (it.get() as? AppCompatActivity)?.let { activity -> forget.invoke(null, activity.delegate) } }
            launched.clear()
            launchedIn = RuntimeEnvironment.getApplication()
        }
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        // The controller is recorded before setup, so an activity whose setup throws is still let
        // go in the next test.
        return controller.also { launched += it }.setup()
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
        // The client and the API are built directly from NetworkModule instead of being taken from
        // the app's singletons.
        val client = NetworkModule.provideOkHttpClient(AuthStore(UserDataHandler(app, storage)))
        val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(client, NetworkModule.provideGsonConverterFactory()))
        // This makes sure the stub runs and the server setting points at it before the first call.
        backend
        api.sendPhone(AuthModel(phone, "")).execute()
        // The code is the one the stub recorded for this phone. The token is stored under the same
        // key that server() sends as Authorization.
        storage.putString("AccessTokenPref", api.verifyCode(AuthModel(phone, backend.lastCode(phone))).execute().body()!!.token)
        val profile = api.updateProfile(ProfileModel(name = "Sara", gender = 1, age = "25")).execute().body()!!
        UserDataHandler(app, storage).saveProfile(profile.toStringJson())
        storage.putBoolean("needSendInformationPref", false)
        val splash = launch(SplashActivity::class.java)
        val next = nextStarted(splash.get(), 30000)
        // The check fails with whatever intent was started instead, or null if none came within 30
        // s.
        check(next?.component?.className == MainActivity::class.java.name) { "the splash opened $next" }
        // The splash is taken through the rest of its lifecycle so it does not stay resumed under
        // later activities.
        splash.pause().stop().destroy()
        return phone
    }

    /** Starts, as the system would, the activity that [activity] starts (waiting for it). */
    @Suppress("UNCHECKED_CAST")
    fun next(activity: Activity, millis: Long = 10000): ActivityController<Activity> {
        val intent = checkNotNull(nextStarted(activity, millis)) { "${activity.javaClass.simpleName} started nothing" }
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The views under [root] that are shown, depth first. */
    fun shown(root: View): List<View> = if (!root.isShown) emptyList() else
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shown(root.getChildAt(it)) } else emptyList()

    /** The texts shown in the activity's window. */
    fun texts(activity: Activity): List<String> =
        shown(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }

    /** Picks the item at [index] in the list dialog shown last (the profile form's pickers), as the user taps it. */
    fun pick(index: Int) {
        idle(100)
        val list = shown(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().first()
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // below would throw. So the list scrolls to the row and idles first.
        list.scrollToPosition(index)
        idle(100)
        shown(list.findViewHolderForAdapterPosition(index)!!.itemView).filterIsInstance<TextView>().first().performClick()
        idle(100)
    }

    /**
     * Hands an FCM intent to the app's messaging service as Firebase does on the device: its broadcast processor
     * queues it and starts the service, which takes it from the queue. A message: action
     * com.google.android.c2dm.intent.RECEIVE with its gcm.n.* extras (gcm.n.e=1: a notification); a new token:
     * com.google.firebase.messaging.NEW_TOKEN with the token as extra "token".
     */
    fun push(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val queued = FcmBroadcastProcessor(app).startMessagingService(app, intent)
        // The processor queues the intent asynchronously. Starting the service before the Task
        // completes would find the queue empty.
        while (!queued.isComplete) idle(50)
        // nextStartedService is the intent the processor asked to start. startCommand delivers it
        // as the system would.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        idle(1000)
    }
}
