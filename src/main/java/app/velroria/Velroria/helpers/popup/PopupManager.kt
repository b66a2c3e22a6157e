/*
 * Runs a started, unbound Service that owns the popup flashcard notification. onCreate injects
 * storage, the user data handler and the database from the Hilt components. It then builds the
 * FlashCardViewModel and NotificationUtils and caches the stored PopUpSettings in ps.
 * onStartCommand switches on three actions: start reloads ps and runs ShowNextCard on the IO
 * dispatcher, stop hides the notification and stops the service, and notificationEvent shows,
 * updates or hides it. The public members give the app.flashcard.ui classes the database,
 * settings, view model and card fetch and display, so they all depend on onCreate having run
 * first.
 */
package app.velroria.Velroria.helpers.popup

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.IBinder
import android.util.Log
import app.velroria.Velroria.R
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.model.PopUpSettings
import common.PreferenceStorage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import app.di.ServiceComponent
import relation.FlashCardItem
import dagger.hilt.internal.GeneratedComponentManagerHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.flashcard.ui.FlashCardViewModel
import app.flashcard.ui.NewFlashCardFetch
import popup.PopupHost
import popup.PopupManagerInjector
import app.flashcard.ui.ShowCardWithAlert
import app.flashcard.ui.ShowNextCard
import app.velroria.Velroria.storage.UserDataHandler
import javax.inject.Inject

class PopupManager : Service(), PopupHost, GeneratedComponentManagerHolder {
    private val logTag = PopupManager::class.java.name

    @Inject
    lateinit var storage: PreferenceStorage

    @Inject
    lateinit var userDataHandler: UserDataHandler

    @Inject
    lateinit var database: AppDatabase

    /**
     * Created in onCreate and exposed through viewModel, whose setter can replace it.
     */
    private var popupNotifier: FlashCardViewModel? = null

    companion object {
        private const val defaultFlags = 0
    }

    private var notificationHelper: NotificationUtils? = null
    /**
     * Replaced by the real uiMode in onCreate and compared against in onConfigurationChanged.
     */
    private var lastUiMode: Int? = 0
    /**
     * Snapshot returned by popUpSettings(); set in onCreate and on the start action only.
     * showNotification reads the preferences afresh instead.
     */
    private lateinit var ps: PopUpSettings

    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val lock = Any()

    // --------------------- HELPERS ---------------------

    private fun updateNotification(card: FlashCardItem, withAlert: Boolean) {
        // Each call launches on the main thread in a new scope and returns at once, so the card
        // appears asynchronously.
        CoroutineScope(Dispatchers.Main).launch {
            ShowCardWithAlert(this@PopupManager, withAlert, card).run()
        }
    }

    private fun showNotification() {
        Log.d(logTag, "showNotification called")
        notificationHelper?.apply {
            val latestPopupNotifySetting = loadSettings()
            latestPopupNotifySetting.also {
                currentSettings = it
            }
            remoteViews?.apply {
                setTextViewText(R.id.popup_notif_packageTitle, latestPopupNotifySetting.selectedPackageTitle)
                refresh(false)
                // Converts zero-based orders to one-based text: [2,0,1] sorts to [0,1,2], maps to
                // [1,2,3] and shows "Lessons: 1,2,3".
                val title = currentSettings.selectedLessonsOrder.sorted().map { it + 1 }.joinToString(",")
                setTextViewText(R.id.popup_notif_lessonsAndType, "Lessons: $title")
            }
            // Called even when remoteViews is null.
            show()

        }
    }

    private fun getSettings(): PopUpSettings {
        return ps
    }

    /**
     * Never returns null: a missing key yields a default PopUpSettings(). Malformed JSON makes
     * Gson throw.
     */
    private fun loadSettings(): PopUpSettings {
        return with(storage.prefs) {
            getString("PopUpShowSettings", null)?.let { json ->
                Gson().fromJson(json, PopUpSettings::class.java)
            } ?: PopUpSettings()
        }

    }

    // --------------------- FOR THE POP-UP CARD'S TASKS (app.flashcard.ui) ---------------------

    val tag: String get() = logTag
    val db: AppDatabase get() = database
    var viewModel: FlashCardViewModel?
        get() = popupNotifier
        set(value) { popupNotifier = value }
    var lastUpdateTime: Long = 0L

    fun currentTime(): Long = System.currentTimeMillis()

    fun popUpSettings(): PopUpSettings = getSettings()

    // the flash card of the pop-up queue at order (-2: the next one)
    suspend fun fetchCardAtOrder(order: Int) = runInBackground(order).fetch()

    fun showFlashCard(card: FlashCardItem, withAlert: Boolean) = updateNotification(card, withAlert)

    fun refreshPopup() = showNotification()

    // --------------------- LIFECYCLE ---------------------

    private var initialized = false

    /**
     * The flag makes the field assignments happen once. super.onCreate() runs from here on every
     * call, which gives onCreate its lifecycle super call.
     */
    private fun inject() {
        if (!initialized) {
            initialized = true
            // Get the Hilt component and inject dependencies
            val entryPoint = generatedComponent() as PopupManagerInjector as ServiceComponent
            val singletonComponent = entryPoint.singletonComponent
            storage = singletonComponent.preferenceStorageProvider.get() as PreferenceStorage
            userDataHandler = singletonComponent.userDataHandlerProvider.get() as UserDataHandler
            database = singletonComponent.databaseProvider.get() as AppDatabase
        }
        super.onCreate()
    }

    suspend fun runInBackground(i: Int) = withContext(Dispatchers.IO) {
        NewFlashCardFetch(this@PopupManager, i)
    }

    override fun onCreate() {
        Log.d(logTag, "onCreate")
        inject()
        // Any themeMode other than 1 gives the dark style.
        popupNotifier = FlashCardViewModel(
            context = applicationContext,
            lifecycleOwner = this,
            isDark = userDataHandler.themeMode() != 1
        )
        notificationHelper = NotificationUtils(this)
        // The safe calls can leave lastUiMode null, and onConfigurationChanged then treats the
        // next change as new.
        lastUiMode = resources?.configuration?.uiMode
        ps = loadSettings()
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

    }

    /**
     * A null intent or unknown action does nothing. START_STICKY lets the system recreate the
     * service after it is killed, usually with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(logTag, "onStartCommand , action : ${intent?.action}")
        intent?.action?.let { action ->
            when (action) {
                "app.velroria.Velroria.action.startPopUpService" -> {
                    Log.d(logTag, "PopUp Service Start Called")
                    // Reloaded before ShowNextCard runs, so popUpSettings() returns the latest
                    // stored values from here on.
                    ps = loadSettings()
                    CoroutineScope(Dispatchers.IO).launch {
                        ShowNextCard(this@PopupManager,true    ).run()
                    }
                }

                "app.velroria.Velroria.action.stopPopUpService" -> {
                    Log.d(logTag, "PopUp Service Stop Called")
                    notificationHelper?.hide()
                    stopSelf()
                }

                "app.velroria.Velroria.action.notificationEvent" -> {
                    val reqType = intent.getStringExtra("popup_notification_req_type")
                    // A missing extra leaves the notification as it is; any value other than
                    // "ShowOrUpdate" hides it.
                    if (reqType != null) {
                        when (reqType) {
                            "ShowOrUpdate" -> {
                                showNotification()
                            }

                            else -> {
                                notificationHelper?.hide()
                            }
                        }
                    }
                }

            }
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        Log.e(logTag, "onDestroy")
        stopSelf()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newMode = newConfig.uiMode
        // The notification is rebuilt with destroy-first only when the UI mode, such as night
        // mode, actually differs.
        if (lastUiMode == null || newMode != lastUiMode) {
            notificationHelper?.refresh(isDestroyFirst = true)
        }
        lastUiMode = newMode

    }

    /**
     * Calling generatedComponent() first guarantees the manager exists, so the !! cannot throw.
     */
    override fun componentManager(): ServiceComponentManager {
        generatedComponent()
        return componentManager!!
    }

    /**
     * Double-checked locking on the volatile field creates one ServiceComponentManager per service
     * instance, even with concurrent first calls.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    protected fun createComponentManager(): ServiceComponentManager {
        return ServiceComponentManager(this)
    }
}
