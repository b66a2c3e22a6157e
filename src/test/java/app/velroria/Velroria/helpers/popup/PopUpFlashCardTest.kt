package app.velroria.Velroria.helpers.popup

import android.Manifest
import android.app.Service
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.media.AudioManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import app.di.SingletonComponent
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.api.ApiService
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.view.MainActivity
import app.velroria.adapter.LessonGridAdapter
import app.velroria.listeners.PopUpSettingFragment
import checkout.CheckoutDialog
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PopUpFlashCardTest {
    /**
     * Getters, so each use reads the current test's application, component and database.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = EntryPointAccessors.fromApplication(app, SingletonComponent::class.java)
    private val db get() = AppRun.database

    // a user who bought (and paid for) the lesson on the server; the splash then shows it unlocked
    private fun userWhoBought(lessonId: String) {
        // Returns the logged-in phone number, so the same user can log in again below.
        val phone = AppRun.loggedInWithContent()
        val api = component.apiServiceProvider.get() as ApiService
        val reply = api.postPurchase("https://service.example/api/v1/purchase/lesson",
            "{\"id\":\"$lessonId\"}".toRequestBody(ApiService.JSON_MEDIA_TYPE)).execute().body()!!.string()
        // The payment id sits between "/pay/" and the closing quote of the JSON reply.
        AppRun.backend.markPaid(reply.substringAfterLast("/pay/").substringBefore("\""))
        // Logging in again runs the splash, which now sees the paid lesson.
        AppRun.loggedInWithContent(phone)
    }

    /**
     * Covers text shown through either loadDataWithBaseURL or loadData.
     */
    private fun shownText(web: WebView): String? = shadowOf(web).run { lastLoadDataWithBaseURL?.data ?: lastLoadData?.data }

    // the main screen's pop-up button, as the user taps it
    private fun tapPopUpButton(): MainActivity {
        val main = AppRun.launch(MainActivity::class.java).get()
        // Lets the screen's start-up work finish before the tap.
        AppRun.idle(500)
        main.binding.header1Lay.headerPopUpSettingBtn.performClick()
        AppRun.idle(1000)
        return main
    }

    @Test
    fun withoutAPurchasedLessonThePopUpButtonLeadsToCheckout() {
        AppRun.loggedInWithContent()
        val main = tapPopUpButton()
        // Without a bought lesson the button opens checkout and not the settings.
        assertTrue(main.supportFragmentManager.fragments.none { it is PopUpSettingFragment })
        assertTrue(main.supportFragmentManager.fragments.any { it is CheckoutDialog })
    }

    @Test
    fun aSavedSettingSchedulesTheAlarmWhoseBroadcastShowsTheCardsInOrderToMark() {
        userWhoBought("words-p1-k1-l2")
        val main = tapPopUpButton()
        val settings = main.supportFragmentManager.fragments.filterIsInstance<PopUpSettingFragment>().single()
        val b = settings.binding
        val picker = AppRun.waitFor { b.timePickerRv.layoutManager }
        AppRun.idle(300)
        assertTrue(picker === b.timePickerRv.layoutManager) // the time picker is set up once, not on every layout
        // Selects the first item of each spinner in order, waiting each time until the next
        // spinner's listener is set.
        AppRun.waitFor { b.packageSpinner.onItemSelectedListener }!!.onItemSelected(b.packageSpinner, null, 0, 0)
        AppRun.waitFor { b.parentCourseSpinner.onItemSelectedListener }!!.onItemSelected(b.parentCourseSpinner, null, 0, 0)
        AppRun.waitFor { b.courseSpinner.onItemSelectedListener }!!.onItemSelected(b.courseSpinner, null, 0, 0)
        assertNotNull(AppRun.waitFor { b.lessonsGrid.adapter })
        val lessons = (b.lessonsGrid.adapter as LessonGridAdapter).lessons.map { (it as LessonModel).id }
        // The grid position is looked up in the adapter's own list, not assumed.
        b.lessonsGrid.performItemClick(null, lessons.indexOf("words-p1-k1-l2"), 0)
        assertEquals(listOf("words-p1-k1-l2"), settings.ps.selectedLessonsId)

        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) } // the sounds' length, as a player would read it
        b.startStopBtn.performClick() // the code asks first for the permission to show the card over other apps
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        // The remaining permissions are granted so that the second start click gets through.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        b.timePickerNext.performClick() // the interval after the default (10 minutes): 15 minutes
        b.startStopBtn.performClick()
        val alarm = AppRun.waitFor { shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm }
        // 15 minutes is 900000 ms from now, checked to within one minute.
        assertEquals(System.currentTimeMillis() + 15 * 60_000.0, alarm!!.triggerAtTime.toDouble(), 60_000.0)
        AppRun.idle(1500)
        // 14 is allowed because the countdown may already have ticked once.
        assertTrue(b.timerText.text.matches(Regex("1[45] : \\d\\d"))) // the countdown to the next card
        val start = shadowOf(app).nextStartedService
        assertEquals("app.velroria.Velroria.action.startPopUpService", start.action)

        val audio = app.getSystemService(AudioManager::class.java)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0) // the user's media volume: muted
        // the alarm goes off: the broadcast schedules the next one and has the service show the next card
        shadowOf(alarm!!.operation).savedIntent.let { PopupBroadcast().onReceive(app, it) }
        // The service is built from the start intent the broadcast just sent.
        val service = Robolectric.buildService(PopupManager::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        val card = service.viewModel!!
        assertEquals("words-p1-k1-l2-f1", AppRun.waitFor { card.flashCard }!!.id)
        AppRun.idle(500)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Showing the card counts as one view of it.
        runBlocking { assertEquals(1, db.contentDao().findFlashCard("words-p1-k1-l2-f1")!!.seen) }
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC)) // raised for the alert's sound, then given back
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(NotificationUtils.NOTIFICATION_ID)
        val lessonsText = notification.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.popup_notif_lessonsAndType)
        assertEquals("Lessons: 2", lessonsText.text.toString()) // the course's second lesson

        val window = ShadowDialog.getLatestDialog()
        window.findViewById<View>(R.id.PFC_Flip).performClick()
        // Flipping loads the card's back text into the web view.
        assertNotNull(AppRun.waitFor { shownText(window.findViewById(R.id.PFC_BottomTxt))?.takeIf { it.contains("house") } })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.PFC_Mark).performClick()
        assertNotNull(AppRun.waitFor { runBlocking { db.contentDao().findFlashCard("words-p1-k1-l2-f1")!!.marked.takeIf { it } } })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.PFC_VoicePronunciation).performClick()
        val voice = "http://127.0.0.1:${AppRun.backend.port()}/media/voice.wav" // the card's voice from the server
        assertEquals(DataSource.toDataSource(voice), shadowOf(card.mediaPlayer).dataSource)

        // A second start command while the service is running moves it to the next card.
        service.onStartCommand(Intent(app, PopupManager::class.java).setAction("app.velroria.Velroria.action.startPopUpService"), 0, 2)
        assertEquals(Service.START_STICKY, (service as Service).onStartCommand(null, 0, 3)) // restarted by the system, with no intent
        assertEquals("words-p1-k1-l2-f2", AppRun.waitFor { card.flashCard?.takeIf { it.id.endsWith("f2") } }?.id)
        AppRun.idle(500)
        window.findViewById<View>(R.id.PFC_NextFlashCard).performClick()
        assertEquals("words-p1-k1-l2-f3", AppRun.waitFor { card.flashCard?.takeIf { it.id.endsWith("f3") } }?.id)

        // the alarm gone while the service counts as running: the settings offer to resume it, which asks again for
        // the permission taken away meanwhile, and does not say that the service runs
        PendingIntent.getBroadcast(app, 361298934, Intent(app, PopupBroadcast::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)?.cancel()
        ShadowSettings.setCanDrawOverlays(false)
        val again = tapPopUpButton()
        val died = ShadowDialog.getLatestDialog()
        // The toast count is taken before the tap, to show that resuming adds no toast.
        val toasts = ShadowToast.shownToastCount()
        died.findViewById<View>(R.id.resume).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(again).nextStartedActivity.action)
        assertTrue(died.isShowing)
        assertEquals(toasts, ShadowToast.shownToastCount())
        ShadowSettings.setCanDrawOverlays(true)

        // stopped from the settings: the alarm is cancelled and the service told to stop
        b.startStopBtn.performClick()
        AppRun.idle(300)
        // No alarm is left scheduled after stopping.
        assertEquals(null, shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
        assertEquals("app.velroria.Velroria.action.stopPopUpService", shadowOf(app).nextStartedService.action)
    }
}
