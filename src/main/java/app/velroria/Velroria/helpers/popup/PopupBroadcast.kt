/*
 * Handles a scheduled popup broadcast. Before any preference access it pulls PreferenceStorage
 * once from the Hilt singleton component. If the stored popup-service flag is on, it reads the
 * saved PopUpSettings JSON and stamps the last and next trigger times. It then schedules the next
 * alarm through PopupScheduler, writes the settings back, and sends a "localTriggerBroadcast"
 * intent.
 */
package app.velroria.Velroria.helpers.popup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.velroria.Velroria.model.PopUpSettings
import common.Constants
import common.PreferenceStorage
import app.di.SingletonComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.android.internal.Contexts
import com.google.gson.Gson
import app.flashcard.ui.AlarmItem
import popup.PopupBroadcastInjector
import data.PopupScheduler
import java.time.LocalDateTime
import java.time.ZoneId

class PopupBroadcast : BroadcastReceiver() {
    private val logTag = PopupBroadcast::class.java.name
    /**
     * Set only by injectIfNeeded, so onReceive must call that first or reading storage throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storage: PreferenceStorage

    // Simple thread-safe injection context
    @Volatile private var initialized = false
    private val lock = Any()

    /**
     * Double-checked locking: the volatile flag gives a lock-free fast path, and the recheck
     * inside the lock lets only one thread assign storage. If the application is not a
     * GeneratedComponentManagerHolder, it throws and initialized stays false, so the next
     * broadcast tries again.
     */
    private fun injectIfNeeded(context: Context, intent: Intent?) {
        if (initialized) return

        synchronized(lock) {
            if (initialized) return

            val application = context.applicationContext

            // Check if application has Hilt
            val actualApplication = Contexts.getApplication(application)

            if (actualApplication is GeneratedComponentManagerHolder) {
                val entryPoint = actualApplication.generatedComponent() as PopupBroadcastInjector as SingletonComponent

                storage = entryPoint.preferenceStorageProvider.get() as PreferenceStorage
                // Set after storage is assigned, so any thread that sees true through the volatile
                // read also sees storage.
                initialized = true
            } else {
                throw IllegalArgumentException(
                    String.format(
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                        actualApplication.javaClass
                    )
                )
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Inject dependencies (lazy, thread-safe)
        injectIfNeeded(context, intent)

        Log.d(logTag, "new broadcast received at: ${LocalDateTime.now()}")
        // A missing key counts as false, so nothing is rescheduled until the flag has been written
        // as true.
        val isPopupServiceRunning =
            storage.prefs.getBoolean("app.velroria.Velroria.popup_service_status", false)
        if (!isPopupServiceRunning) {
            Log.e(logTag, "service is disable but new event is come")
            return
        }

        context?.let {
            // Load popup settings from preferences
            val popupSetting = with(storage.prefs) {
                // With no stored JSON, popupSetting is null and the whole apply block is skipped,
                // so no next alarm is scheduled.
                getString("PopUpShowSettings", null)?.let { json ->
                    Gson().fromJson(json, PopUpSettings::class.java)
                }
            }


            popupSetting?.apply {
                val currentTime = LocalDateTime.now()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()

                // selectedTime indexes DURATIONS_MINUTES; an entry of 30 at 10:00 gives 10:30. The
                // atZone/toLocalDateTime round trip keeps the same local value.
                val nextTriggerTime = LocalDateTime.now()
                    .plusMinutes((Constants.DURATIONS_MINUTES[selectedTime] as Int).toLong())
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()

                // Update settings
                lastTriggerTime = currentTime.toString()
                // this.nextTriggerTime means the settings property, not the local val it is
                // assigned from.
                nextTriggerTime.toString().also { this.nextTriggerTime = it }


                val handler = PopupScheduler(it)
                handler.scheduleAlarm(
                    AlarmItem(
                        nextTriggerTime
                    )
                )

                // Save updated settings
                with(storage) {
                    // this@apply is the PopUpSettings carrying the new times; a plain this here
                    // would be storage.
                    putString("PopUpShowSettings", Gson().toJson(this@apply))
                }

                // Sent after the save, so anything that reads the stored settings on this
                // broadcast finds the updated times.
                val localTrigger = Intent("localTriggerBroadcast")
                context.sendBroadcast(localTrigger)
            }
        }
    }
}
