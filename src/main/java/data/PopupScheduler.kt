package data

import app.flashcard.ui.AlarmItem
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import app.velroria.Velroria.helpers.popup.PopupBroadcast
import app.velroria.Velroria.helpers.popup.PopupManager
import app.di.SingletonComponent
import common.PreferenceStorage
import dagger.hilt.android.EntryPointAccessors
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Schedules the pop-up reminder: starts PopupManager and sets the exact alarm that PopupBroadcast
 * receives at the given time (only while pref app.velroria.Velroria.popup_service_status is on).
 * Its state: the context, the log tag and the preferences (kind 15: the scheduler).
 */
class PopupScheduler {
    @JvmField
    var kind: Int = 0

    @JvmField
    var appContext: Any? = null

    @JvmField
    var logTag: Any? = null

    @JvmField
    var preferenceStorage: Any? = null

    constructor(context: Context) {
        this.kind = 15
        this.appContext = context
        this.logTag = this.javaClass.name
        // The PreferenceStorage is fetched once here, from the application's Hilt entry point.
        this.preferenceStorage = EntryPointAccessors.fromApplication(this.appContext as Context, SingletonComponent::class.java)
            .preferenceStorageProvider.get() as PreferenceStorage
    }

    // the context it schedules with (PopUpSettingFragment cancels the alarm through it)
    val context: Context get() = appContext as Context

    // the alarm at the given time, as the died-service dialog asks for it (checkout.PopUpServiceClickListener)
    fun schedule(time: scheduling.ScheduledTime) = scheduleAlarm(AlarmItem(time.time))

    fun scheduleAlarm(alarmItem: AlarmItem) {
        Log.d((logTag as String), "schedule new alarm")
        // If the preference was never written, the default false skips scheduling.
        if (!(preferenceStorage as PreferenceStorage).preferences.getBoolean("app.velroria.Velroria.popup_service_status",
                false)) {
            Log.e((logTag as String), "service is disable but new event is come")
            return
        }

        val context: Context = appContext as Context
        val startPopUpServiceIntent = Intent(appContext as Context, PopupManager::class.java).apply {
            action = "app.velroria.Velroria.action.startPopUpService"
        }
        // The service is started before the alarm is set. If AlarmManager is unavailable, the
        // service still runs but no alarm is set.
        context.startService(startPopUpServiceIntent)


        (appContext as Context).getSystemService(AlarmManager::class.java)?.let { alarmManager ->
            val alarmTime: LocalDateTime = alarmItem.artime
            val alarmIntent: PendingIntent = Intent(appContext as Context, PopupBroadcast::class.java).let {
                it.putExtra("app.velroria.Velroria.popup_alarm_extra_time", alarmTime.toString())
                // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent each
                // time. A new schedule therefore replaces the pending alarm and updates its time
                // extra. FLAG_IMMUTABLE is required from Android 12.
                PendingIntent.getBroadcast(appContext as Context,
                    361298934,
                    it,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
            // The local time is converted in the device's zone and milliseconds are dropped, so
            // 10:00:00.750 fires at 10:00:00. The alarm fires even while the device is idle.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                alarmTime.atZone(
                    ZoneId.systemDefault()).toEpochSecond()*1000,
                alarmIntent)
        }}
}
