package app.velroria.Velroria.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.Screen
import app.velroria.Velroria.view.MainActivity
import com.google.gson.JsonParser
import common.PreferenceStorage
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile screens (issue 16) run in MainActivity against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** The user's profile as the stub keeps it. */
    private fun serverProfile() = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
        .url("http://127.0.0.1:${AppRun.backend.port()}/api/v1/user/profile")
        .header("Authorization", PreferenceStorage(RuntimeEnvironment.getApplication()).getString("AccessTokenPref", "")).build())
        .execute().body!!.string()).asJsonObject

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
}
