package app.velroria.Velroria.profile

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import androidx.appcompat.widget.SwitchCompat
import app.velroria.Velroria.storage.UserDataHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.android.controller.ActivityController
import android.widget.Spinner
import android.widget.TextView
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.view.ImagePickerActivity
import app.velroria.Velroria.view.MainActivity
import com.google.gson.JsonParser
import common.PreferenceStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import profile.AlertSettingFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The profile screens run in MainActivity against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** The user's profile as the stub keeps it. */
    private fun serverProfile() = JsonParser.parseString(AppRun.server("/api/v1/user/profile")).asJsonObject

    /** MainActivity as the test started it (its activity is a new one after the theme's recreate). */
    private lateinit var shown: ActivityController<MainActivity>

    /** Opens the profile hub in [activity], or in a new user's MainActivity. */
    private fun openProfile(activity: MainActivity? = null): MainActivity {
        // With no activity given, this seeds a logged-in user with content and keeps the
        // controller in shown, so a later step can reach the instance that exists after a
        // recreate.
        val main = activity ?: AppRun.loggedInWithContent().let { AppRun.launch(MainActivity::class.java).also { shown = it }.get() }
        main.findViewById<View>(R.id.curvedBottomNavigationView).findViewById<View>(R.id.mProfile).performClick()
        AppRun.idle()
        return main
    }

    @Test
    fun profileDataIsCheckedThenSaved() {
        val main = openProfile()
        main.findViewById<View>(R.id.profileFragProfileBtn).performClick()
        AppRun.idle()
        main.findViewById<EditText>(R.id.nameInput).setText("Sara Karimi")
        main.findViewById<View>(R.id.PDFGender).performClick(); AppRun.pick(1)
        // Picked positions are saved as other values: gender 1 as 0, age 27 as "30", state 1 as
        // ostanId 2, and city 1 as cityId 6.
        main.findViewById<View>(R.id.PDFAge).performClick(); AppRun.pick(27)
        main.findViewById<View>(R.id.PDFState).performClick(); AppRun.pick(1)
        main.findViewById<View>(R.id.PDFSubmitBtn).performClick()
        AppRun.idle()
        // With no city the submit stops at the city error, and the stub still holds the old name
        // "Sara".
        assertEquals("شهر را انتخاب نمایید!", main.findViewById<TextView>(R.id.cityError).text.toString())
        assertEquals("Sara", serverProfile().get("name").asString)

        main.findViewById<View>(R.id.PDFCity).performClick(); AppRun.pick(1)
        main.findViewById<View>(R.id.PDFSubmitBtn).performClick()
        // The save goes to the backend before the hub refreshes, so this waits longer than a plain
        // idle.
        AppRun.idle(3000)
        assertTrue(AppRun.texts(main).containsAll(listOf("Sara Karimi", main.getString(R.string.YourAppIsLastVersion))))
        val saved = serverProfile()
        assertEquals("Sara Karimi", saved.get("name").asString)
        assertEquals(0, saved.get("gender").asInt)
        // Age is sent as a string, while the other fields are sent as numbers.
        assertEquals("30", saved.get("age").asString)
        assertEquals(2, saved.get("ostanId").asInt)
        assertEquals(6, saved.get("cityId").asInt)

        // the profile data opens again as it was saved, and stays open
        main.findViewById<View>(R.id.profileFragProfileBtn).performClick()
        AppRun.idle(1000)
        assertTrue(main.findViewById<View>(R.id.PDFSubmitBtn).isShown)
        assertEquals("Sara Karimi", main.findViewById<EditText>(R.id.nameInput).text.toString())
    }

    @Test
    fun pictureIsUploadedWithItsProgress() {
        val main = openProfile()
        main.findViewById<View>(R.id.profileFragProfileBtn).performClick()
        AppRun.idle()
        // The read-media permission is granted before the tap, because the next line expects the
        // picker to have been started by it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        main.findViewById<View>(R.id.PDFImageCard).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, picker.intent.component!!.className)
        val picture = File(main.cacheDir, "cropped.jpg")
        // A real 64x64 JPEG is written, so the upload has bytes to send and its progress can reach
        // 100.
        picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // The picked file comes back under the "path" extra, the same key ImagePickerActivity
        // answers with.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(picture)))
        AppRun.idle(3000)
        // The progress text is written as "% " followed by the number.
        assertEquals("% 100", main.findViewById<TextView>(R.id.PDFUploadTxt).text.toString())
        val picturePath = serverProfile().get("picturePath").asString
        assertTrue(picturePath.isNotEmpty())
        // the upload's answer is read: the form is given back
        assertFalse(main.findViewById<View>(R.id.PDFUploadTxt).isShown)
        assertTrue(main.findViewById<View>(R.id.PDFSubmitBtn).isEnabled)

        // saved, the hub shows the stub's picture
        main.findViewById<View>(R.id.PDFState).performClick(); AppRun.pick(1)
        // The state and city have to be picked again, because the submit refuses a form without a
        // city.
        main.findViewById<View>(R.id.PDFCity).performClick(); AppRun.pick(1)
        main.findViewById<View>(R.id.PDFSubmitBtn).performClick()
        // The hub picture loads asynchronously, so this waits for a drawable rather than idling
        // for a fixed time.
        assertNotNull(AppRun.waitFor { main.findViewById<ImageView>(R.id.profileFragImage)?.drawable })
        assertEquals(picturePath, UserDataHandler(main, PreferenceStorage(main)).getProfile().picturePath)
    }

    @Test
    fun profileOpensBeforeTheSplashHasSavedItsData() {
        AppRun.loggedInWithContent()
        // Removing "splashSavedData" leaves the app as if the splash had not saved yet. The hub
        // must still show the profile button and the stub's name.
        PreferenceStorage(RuntimeEnvironment.getApplication()).prefs.edit().remove("splashSavedData").commit()
        val main = openProfile(AppRun.launch(MainActivity::class.java).get())
        assertTrue(main.findViewById<View>(R.id.profileFragProfileBtn).isShown)
        assertEquals("Sara", main.findViewById<TextView>(R.id.profileFragUserName).text.toString())
    }

    @Test
    fun gradesBarsShowTheStubsGrades() {
        AppRun.loggedInWithContent()
        // the user has seen two of a course's flash cards
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${AppRun.backend.port()}/api/v1/user/flashcard/seen")
            .header("Authorization", PreferenceStorage(RuntimeEnvironment.getApplication()).getString("AccessTokenPref", ""))
            .post("""{"cards":[{"id":"words-p1-k1-l1-f1","count":1},{"id":"words-p1-k1-l1-f2","count":1}]}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().close()
        // The grade is read from the stub after the seen cards were posted, and it is the expected
        // value for both bars.
        val grade = JsonParser.parseString(AppRun.server("/api/v1/user/rate")).asJsonArray.single().asJsonObject.get("grade").asFloat
        val main = openProfile(AppRun.launch(MainActivity::class.java).get())
        val hub = main.findViewById<RatingBar>(R.id.profileFragRate)
        AppRun.until { hub.rating > 0 }
        // The 0.25 tolerance allows for the bar rounding the grade to its step.
        assertEquals(grade, hub.rating, 0.25f)
        main.findViewById<View>(R.id.profileFragRateBox).performClick()
        AppRun.idle()
        val bars = AppRun.shown(main.findViewById(R.id.RF_Rv)).filterIsInstance<RatingBar>()
        assertEquals(grade, bars.single().rating, 0.25f)
        // Two seen cards must not give a full grade.
        assertTrue(bars.single().rating < bars.single().numStars)
    }

    /**
     * The default night mode is process-wide state in AppCompatDelegate, so it is reset after
     * every test; otherwise later tests would start dark.
     */
    @After
    fun followTheSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun textSizeIsKeptAndDarkThemeIsAppliedAtOnce() {
        val main = openProfile()
        main.findViewById<View>(R.id.profileFragScreenBtn).performClick()
        AppRun.idle()
        val sample = main.findViewById<TextView>(R.id.ExerciseFontSize_SampleTxt)
        val size = sample.textSize
        // Position 2 is saved as "Level3".
        main.findViewById<Spinner>(R.id.ExerciseFontSize_Spinner).setSelection(2)
        AppRun.idle(300)
        assertTrue(sample.textSize > size)
        assertEquals("Level3", PreferenceStorage(main).getString("txtSizeIndexPref", ""))
        main.findViewById<View>(R.id.ActiveNightModeLayRadio).performClick()
        AppRun.idle(500)
        // Dark mode is applied at once and recreates the activity, so later steps use the new
        // instance through shown.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // the hub says dark, and the dark switch is still on when the screen settings open again
        val recreated = openProfile(shown.get())
        // After the recreate, the hub's screen description must name the dark mode.
        assertEquals(recreated.getString(R.string.DarkMode), recreated.findViewById<TextView>(R.id.profileFragScreenDesc).text.toString())
        recreated.findViewById<View>(R.id.profileFragScreenBtn).performClick()
        AppRun.idle()
        assertTrue(recreated.findViewById<SwitchCompat>(R.id.ActiveNightModeLayRadio).isChecked)
        val cardSample = recreated.findViewById<WebView>(R.id.FlashCardFontSize_SampleTxt) // the flash card sample in the dark theme's text color
        // The flash card sample is a WebView, so its text color is checked in the HTML it was
        // given.
        assertTrue(shadowOf(cardSample).lastLoadDataWithBaseURL.data.contains("color: #EBEBEB"))
    }

    @Test
    fun alertSoundIsChosenAndKept() {
        val main = openProfile()
        val before = main.findViewById<TextView>(R.id.profileFragAlertDesc).text.toString()
        main.findViewById<View>(R.id.profileFragAlertBtn).performClick()
        AppRun.idle()
        // The alert spinner is reached through the fragment's binding, and position 3 is the value
        // later read back.
        main.supportFragmentManager.fragments.filterIsInstance<AlertSettingFragment>().single().binding.mainAlertSpinner.setSelection(3)
        AppRun.idle(500)
        // Going back to the profile tab rebuilds the hub, so its alert description shows the new
        // choice.
        main.findViewById<View>(R.id.curvedBottomNavigationView).findViewById<View>(R.id.mProfile).performClick()
        AppRun.idle()
        assertNotEquals(before, main.findViewById<TextView>(R.id.profileFragAlertDesc).text.toString())
        main.findViewById<View>(R.id.profileFragAlertBtn).performClick()
        AppRun.idle()
        assertEquals(3, main.supportFragmentManager.fragments.filterIsInstance<AlertSettingFragment>().single().binding.mainAlertSpinner.selectedItemPosition)
    }

    /** A picture the system's picker hands back (content://pictures/<name>), named as the media store names it. */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun pickerCropsThePickedPictureAndReturnsIt() {
        // The provider is registered under the "pictures" authority, so the content Uri below
        // resolves to it.
        Robolectric.buildContentProvider(Pictures::class.java).create("pictures")
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, Intent().putExtra("lock_aspect_ratio", true)).setup().get()
        val pick = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://pictures/me.jpg")))
        val crop = shadowOf(picker).nextStartedActivityForResult
        val output = crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
        // The crop output goes into cacheDir under the picked picture's display name.
        assertEquals(File(picker.cacheDir, "me.jpg").path, output.path)
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", output))
        // After the crop the picker finishes, handing the cropped Uri back under "path".
        assertTrue(picker.isFinishing)
        assertEquals(output, shadowOf(picker).resultIntent.getParcelableExtra<Uri>("path"))
    }
}
