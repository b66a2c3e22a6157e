/*
 * Collects static helpers used across the app's screens, plus two suspend calls that push locally
 * recorded seen data to the server. The companion object holds stateless helpers for the UI,
 * permissions, date formatting, navigation and media, which activities call directly. Its two
 * suspend wrappers forward to the instance methods on syncInstance. Those methods build a JSON
 * body, send it through ApiService, and remove the matching seenContent rows only after a
 * successful response, so rows stay stored when a call fails or throws. Each sync outcome is
 * logged through logSyncStatus, where status 0 marks an exception.
 */
package app.velroria.sync

import android.app.AlarmManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.util.ArrayMap
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.model.FlashCardSeenResponseModel
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.lesson.LessonActivity
import cache.MediaCache
import calendar.PersianDate
import com.bumptech.glide.Glide
import com.google.gson.Gson
import image.ImageLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.support.MediaType
import app.velroria.Velroria.api.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.jsoup.Jsoup
import app.velroria.downloadmanager.DownloadManager
import app.velroria.Velroria.helpers.notificationutils.NotificationUtils
import common.MediaDownloadCoroutine
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no fields of its own, so every instance behaves the same; the instance methods carry the
 * network and database work, and everything else lives in the companion.
 */
class SyncUtils {

    companion object {
        /**
         * syncState becomes the Logcat tag, so success, error and exception lines can be filtered
         * apart by tag.
         */
        fun logSyncStatus(syncState: String, messageText: String, typeOfSync: String, statusCode: Int) {
            // The exception paths pass 0 because they have no HTTP code, so 0 is printed as
            // Unknown rather than as a status.
            val displayedStatus = if (statusCode == 0) "Unknown" else statusCode
            Log.d(syncState, "* type = $typeOfSync \n* status = $displayedStatus \n* message = $messageText")
        }

        /**
         * Dims instead of hiding, so layout stays put; with disabledAlpha 0.4 a disabled view
         * shows at 40% opacity and is restored to full opacity when enabled again.
         */
        fun setImageEnabled(view: ImageView, enabled: Boolean, disabledAlpha: Float) {
            view.isEnabled = enabled
            view.alpha = if (enabled) 1.0f else disabledAlpha
        }

        // the name the flash card screens use
        @JvmStatic
        fun setViewEnabled(view: ImageView, enabled: Boolean, disabledAlpha: Float) = setImageEnabled(view, enabled, disabledAlpha)

        /**
         * Returns true when exact alarms can already be scheduled, and false after sending the
         * user to the system screen, so callers should retry their scheduling once the user comes
         * back.
         */
        @JvmStatic
        fun requestExactAlarmPermission(activity: MainActivity): Boolean {
            // The exact-alarm permission and canScheduleExactAlarms exist only from Android 12
            // (API 31), so older versions need no check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmMgr = activity.getSystemService(AlarmManager::class.java)
                // A null AlarmManager is treated as permission granted and falls through to true.
                if (alarmMgr != null && !alarmMgr.canScheduleExactAlarms()) {
                    val launchIntent = Intent()

                    launchIntent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM

                    activity.startActivity(launchIntent)
                    return false
                } else {
                    return true
                }
            } else {
                return true
            }

        }

        // the pop-up cards open over other apps: asks for that permission (BaseActivity handles 5469)
        @JvmStatic
        fun requestOverlayPermission(activity: MainActivity): Boolean {
            // Returns early when the permission is already held, so the settings screen opens only
            // when it is needed.
            if (Settings.canDrawOverlays(activity)) return true
            activity.startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + activity.packageName)), 5469)
            return false
        }

        @JvmStatic
        fun requestNotificationPermission(activity: MainActivity) : Boolean {

            // A null manager skips the check and reports notifications as allowed.
            val notificationManager = NotificationUtils.getNotificationManager(activity)
            if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
                // The log tag names the pop-up settings screen, although any MainActivity caller
                // reaches this line.
                Log.e("PopUpSettingFragment", "Notifications are disabled.")
                // EXTRA_APP_PACKAGE points the notification settings at this app, so the user
                // lands on its own toggle.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                }
                activity.startActivity(intent)
                return false
            }
            return true
        }

        @JvmStatic
        fun translateGrade(gradeValue: String): String {
            // Only the four exact lowercase keys are mapped to Persian level labels; any other
            // value, including a different case, yields a dash.
            return when (gradeValue) {
                "one" -> "مقدماتی"
                "two" -> "ابتدایی"
                "three" -> "متوسطه"
                "four" -> "پیشرفته"
                else -> "-"

            }
        }


        /**
         * type picks the output shape: 3 gives the time only, 4 gives the weekday, the Persian
         * date and the time, 0 gives PersianDate's own text, 1 gives a spaced year / month / day,
         * and any other value gives the weekday and the date. Input that fails to parse returns an
         * empty string.
         */
        @JvmStatic
        fun formatGregorianDate(type:Int,date:String): String {
            when(type){
                3 -> { //time only
                    // Types 3 and 4 expect a UTC timestamp with milliseconds and a literal Z; the
                    // parser is pinned to GMT so that the Z is read as UTC.
                    val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                    simpleDate.timeZone = TimeZone.getTimeZone("GMT")
                    try {
                        val sentDate = simpleDate.parse(date) as Date
                        // Calendar.getInstance uses the device's default time zone, so the hour
                        // shown is local time, not the UTC hour from the input.
                        val formatter = Calendar.getInstance()
                        formatter.time = sentDate
                        var h = Integer.toString(formatter[Calendar.HOUR_OF_DAY])
                        var m = Integer.toString(formatter[Calendar.MINUTE])
                        // Pads single digits so that 7 hours and 5 minutes become 07:05.
                        h = if (h.length == 1) "0$h" else h
                        m = if (m.length == 1) "0$m" else m
                        val time = "$h:$m"
                        return "ساعت: $time"
                    }
                    catch ( e: ParseException) {
                        println(e.message)
                        return ""
                    }
                }
                4->{ //with name of day and time
                    val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                    simpleDate.timeZone = TimeZone.getTimeZone("GMT")
                    try {
                        val sentDate = simpleDate.parse(date) as Date
                        val answer = PersianDate(sentDate)
                        var month = answer.month.toString()
                        // Month and day are zero-padded the same way, so month 3 prints as 03.
                        month = if (month.length == 1) "0" + answer.month else month
                        var day = answer.day.toString()
                        day = if (day.length == 1) "0" + answer.day else day
                        val formatter = Calendar.getInstance()
                        formatter.time = sentDate
                        var h = Integer.toString(formatter[Calendar.HOUR_OF_DAY])
                        var m = Integer.toString(formatter[Calendar.MINUTE])
                        h = if (h.length == 1) "0$h" else h
                        m = if (m.length == 1) "0$m" else m
                        val time = "$h:$m"
                        return "${answer.dayName()}  ${answer.year}/$month/$day  -  ساعت: $time"
                    }
                    catch ( e: ParseException) {
                        return ""
                    }

                }
                else -> { // 0: just date, 1: date with spaced separators, others: date with name of day
                    // The other types take a plain year-month-day string with no time, so no time
                    // zone is set here.
                    val simpleDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    try {
                        val sentDate = simpleDate.parse(date) as Date
                        // Type 0 returns before any padding, so its shape is whatever
                        // PersianDate.toString produces.
                        if (type == 0) {
                            return PersianDate(sentDate).toString()
                        }
                        val answer = PersianDate(sentDate)
                        var month = answer.month.toString()
                        if (month.length == 1) {
                            month = "0" + answer.month
                        }
                        var day = answer.day.toString()
                        if (day.length == 1) {
                            day = "0" + answer.day
                        }
                        if (type == 1) {
                            // Spaces around each slash, for example year / 03 / 09.
                            return "${answer.year} / $month / $day"
                        }
                        return "${answer.dayName()}    ${answer.year}/$month/$day"
                    }
                    catch ( e: ParseException) {
                        return ""
                    }
                }
            }
        }

        val storageInstance = SyncUtils()

        val cacheInstance = SyncUtils()

        val lessonInstance = SyncUtils()

        val gradeInstance = SyncUtils()

        val sharedInstance = SyncUtils()

        val fallbackInstance = SyncUtils()

        val colorInstance = SyncUtils()

        val dateInstance = SyncUtils()

        val htmlInstance = SyncUtils()

        val webInstance = SyncUtils()

        val imageInstance = SyncUtils()

        val dnsInstance = SyncUtils()

        val cardInstance = SyncUtils()

        val seenInstance = SyncUtils()

        val flashInstance = SyncUtils()

        val parserInstance = SyncUtils()

        val mediaInstance = SyncUtils()

        /**
         * The companion's suspend wrappers below call this instance.
         */
        val syncInstance = SyncUtils()


        @JvmStatic
        fun startActivityWithExtras(activity: AppCompatActivity, startClass: Class<*>, extraData: Map<String, String>?) {
            val intent = Intent(activity, startClass)
            // setFlags replaces any earlier flags; CLEAR_TOP reuses an existing instance of
            // startClass and closes the activities above it instead of stacking a copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            extraData?.forEach { (key, value) ->
                intent.putExtra(key, value)
            }

            activity.startActivity(intent)

        }

        fun loadHtmlContent(webView: WebView, htmlContent: String?, isDark: Boolean) {
            val webSettings = webView.settings
            // LOAD_NO_CACHE makes the WebView fetch resources fresh each time rather than reuse
            // cached ones.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.setNeedInitialFocus(false)
            // Light text for the dark theme and dark text for the light theme.
            val color = if (isDark) "#EBEBEB" else "#241E20"
            // A transparent background lets the screen's theme show behind the HTML.
            webView.setBackgroundColor(Color.TRANSPARENT)
            var content = ""
            // With null HTML, only the font CSS is loaded, which gives an empty page.
            if (htmlContent != null) {
                val document = Jsoup.parse(htmlContent)
                // Give text without a color the theme color and replace black text with it
                for (element in document.select("p, span")) {
                    var style = element.attr("style")
                    // Reads the first declaration that begins with color:, so background-color and
                    // other properties are not matched. For example, font-size:12px; color: black
                    // gives black.
                    val colorValue = style.split(";")
                        .firstOrNull { it.trim().startsWith("color:") }
                        ?.split(":")?.get(1)?.trim()
                    if (colorValue == null) {
                        style = "color: $color; $style"
                        element.attr("style", style)
                    } else if (colorValue.equals("black", ignoreCase = true) || colorValue == "#000000") {
                        // The lookbehind skips names such as background-color, so font-size:12px;
                        // color: black becomes font-size:12px; color: #EBEBEB; in the dark theme.
                        // Other explicit colors are left as they are.
                        style = style.replaceFirst(Regex("(?i)(?<![\\w-])color:\\s*[^;]+;?"), "color: $color;")
                        element.attr("style", style)
                    }
                    // Paragraphs also get their margins reset and text selection and the touch
                    // callout turned off; the existing style, including any color change above, is
                    // kept after the prefix.
                    if (element.`is`("p")) {
                        element.attr(
                            "style",
                            "margin:0px; margin-bottom:3px; -webkit-touch-callout: none; -webkit-user-select: none; $style"
                        )
                    }
                }
                content = document.html()
            }
            val css =
                "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/fonts/IRANSans.ttf\")}body {font-family: CustomFont;}</style>"
            webView.loadDataWithBaseURL(null, css + content, "text/html", "UTF-8", null)
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, activity: AppCompatActivity, imageUrl: String, transition: ImageLoadCallback?) {
            // A cached copy is used only while the activity is not finishing; otherwise control
            // falls through to the background loader.
            if(MediaCache.isCached(activity,imageUrl,MediaType.Image) && !activity.isFinishing) {
                val file = MediaCache.getCachedFile(activity,imageUrl,MediaType.Image)
                Glide.with(activity).load(file.path).into(imageView)
                return
            }
            // ImageLoadCoroutine runs on the IO dispatcher and takes the view and the callback, so
            // the download and the display are handled there.
            CoroutineScope(Dispatchers.IO).launch {
                    val contentCoroutine = ImageLoadCoroutine(imageUrl,activity,imageView,transition)
                    contentCoroutine.launch()
            }
        }

        @JvmStatic
        fun startMusicPlayback(music: DownloadManager, musicUrl: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // The first argument is a Persian label passed to MediaDownloadCoroutine; the
                // final argument is passed as null.
                val musicContentCoroutine = MediaDownloadCoroutine("وویس فلش کارت",MediaType.Music, musicUrl, music, null)
                musicContentCoroutine.launch()
            }
        }

        @JvmStatic
        fun showToast(duration: Int, activity: LessonActivity, message: String) {
            // duration is passed straight to Toast, so callers pass Toast.LENGTH_SHORT or
            // Toast.LENGTH_LONG.
            Toast.makeText(activity, message, duration).show()
        }


        // the form HomeRepository calls them in
        suspend fun syncFlashCards(api: ApiService, database: AppDatabase, cards: List<Map<String, Any>>) =
            syncInstance.syncFlashCards(api, database, cards)

        suspend fun syncSeenContent(api: ApiService, database: AppDatabase, seen: SeenContent): Boolean =
            syncInstance.syncSeenContent(api, database, seen)
    }

    /**
     * Sends the cards as {"cards": [...]}. After a successful POST, it fetches the server's seen
     * list and deletes each local seen flash-card row whose id matches a card in that list. Rows
     * with no match stay stored.
     */
    suspend fun syncFlashCards(api: ApiService,database: AppDatabase, cards: List<Map<String, Any>>) {
        try {
            // JSONObject turns the Map and its nested List into JSON objects and arrays.
            val myMap = ArrayMap<String, Any>()
            myMap["cards"] = cards
            val body = JSONObject(myMap).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            val response = api.postFlashCards(body)
            if (response.isSuccessful) {
                val getResponse = api.fetchFlashCardSeen()
                // If this GET fails, nothing is deleted, yet the success log below still reports
                // the POST's code.
                if(getResponse.isSuccessful) {
                    val dao = database.seenContentDao()
                    val seenCards = dao.getFlashCardSeenContents()
                    val deletableCards = getResponse.body() as List<FlashCardSeenResponseModel>?
                    if (deletableCards != null) {
                        seenCards.forEach { seenCard ->
                            deletableCards.firstOrNull { it.card == seenCard.id } ?: return@forEach
                            dao.deleteSeenContent(seenCard.id)
                        }
                    }
                }
                logSyncStatus("SyncSeen", "Success", "flashCard", response.code())
            }
            else {
                logSyncStatus("SyncSeenError", "", "flashCard", response.code())
            }
        } catch (e: Exception) {
            // Any failure, network or database, is only logged, so the caller cannot tell it apart
            // from success.
            logSyncStatus("SyncSeenException", e.message.toString(), "flashCard", 0)
            e.printStackTrace()
        }
    }

    // Returns true once the server has answered, whether or not the request succeeded
    suspend fun syncSeenContent(api: ApiService,database: AppDatabase, seen: SeenContent): Boolean {
        // Stays false if serializing the body or the POST throws, and becomes true once a response
        // arrives.
        var answered = false
        val dao = database.seenContentDao()
        try {
            val body = Gson().toJson(seen)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            val response = api.post(body)
            answered = true
            // On a failed HTTP status the row is kept in the database and the method returns early
            // without deleting it.
            if (!response.isSuccessful) {
                logSyncStatus("SyncSeenError", "", seen.type, response.code())
                return true
            }
            // Deleting by id after a successful response makes sure the same row is not sent again
            // from the store.
            dao.deleteSeenContent(seen.id)
            logSyncStatus("SyncSeen", "Success", seen.type, response.code())
        } catch (e: Exception) {
            // An exception here after answered became true, for example from the DAO, still
            // returns true.
            logSyncStatus("SyncSeenException", e.message.toString(), seen.type, 0)
            e.printStackTrace()
        }
        return answered
    }


}
