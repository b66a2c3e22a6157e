package app.velroria.Velroria.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import android.widget.EditText
import android.widget.TextView
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.Screen
import app.velroria.Velroria.view.ImagePickerActivity
import app.velroria.Velroria.view.MainActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The profile screens (issue 16) run in MainActivity against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** The user's profile as the stub keeps it. */
    private fun serverProfile() = JsonParser.parseString(Screen.server("/api/v1/user/profile")).asJsonObject

    private fun openProfile(): MainActivity {
        AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java).get()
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
        main.findViewById<View>(R.id.PDFGender).performClick(); Screen.pick(1)
        main.findViewById<View>(R.id.PDFAge).performClick(); Screen.pick(27)
        main.findViewById<View>(R.id.PDFState).performClick(); Screen.pick(1)
        main.findViewById<View>(R.id.PDFSubmitBtn).performClick()
        AppRun.idle()
        assertEquals("شهر را انتخاب نمایید!", main.findViewById<TextView>(R.id.cityError).text.toString())
        assertEquals("Sara", serverProfile().get("name").asString)

        main.findViewById<View>(R.id.PDFCity).performClick(); Screen.pick(1)
        main.findViewById<View>(R.id.PDFSubmitBtn).performClick()
        AppRun.idle(3000)
        val saved = serverProfile()
        assertEquals("Sara Karimi", saved.get("name").asString)
        assertEquals(0, saved.get("gender").asInt)
        assertEquals("30", saved.get("age").asString)
        assertEquals(2, saved.get("ostanId").asInt)
        assertEquals(6, saved.get("cityId").asInt)
    }

    @Test
    fun pictureIsUploadedWithItsProgress() {
        val main = openProfile()
        main.findViewById<View>(R.id.profileFragProfileBtn).performClick()
        AppRun.idle()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        main.findViewById<View>(R.id.PDFImageCard).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, picker.intent.component!!.className)
        val picture = File(main.cacheDir, "cropped.jpg")
        picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(picture)))
        AppRun.idle(3000)
        assertEquals("% 100", main.findViewById<TextView>(R.id.PDFUploadTxt).text.toString())
        assertTrue(serverProfile().get("picturePath").asString.isNotEmpty())
    }

    @After
    fun followTheSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun darkThemeIsAppliedAtOnce() {
        val main = openProfile()
        main.findViewById<View>(R.id.profileFragScreenBtn).performClick()
        AppRun.idle()
        main.findViewById<View>(R.id.ActiveNightModeLayRadio).performClick()
        AppRun.idle(500)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
