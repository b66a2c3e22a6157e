package app.velroria.Velroria.start

import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.view.LoginActivity
import app.velroria.Velroria.view.SplashActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.velroria.Velroria.view.ImagePickerActivity
import app.velroria.Velroria.view.MainActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Login as the start takes it: the phone, the one-time code the stub sent (a wrong one first), the profile form and its
 * photo (native graphics, as the photo is decoded into its view).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginRouteTest {
    companion object {
        /** Fills the profile form as the user does: name, then the interest, gender, age, province and city pickers. */
        fun fillProfile(login: LoginActivity) = login.binding.profileLayout.run {
            nameInput.setText("Sara Karimi")
            interestButton.performClick()
            AppRun.until { ShadowDialog.getLatestDialog()?.isShowing == true }
            AppRun.pick(0)
            genderButton.performClick()
            AppRun.pick(0)
            ageButton.performClick()
            AppRun.pick(20)
            stateButton.performClick()
            AppRun.pick(7)
            actionButton.performClick()
            AppRun.pick(0)
        }
    }

    @Test
    fun loginWithAWrongThenTheRightCodeLeadsThroughTheProfileToTheImport() {
        val login = AppRun.launch(LoginActivity::class.java).get()
        val phone = login.binding.phoneLayout
        // an empty phone is outlined as a mistake
        phone.actionButton.performClick()
        // The shadow drawable keeps the resource it was made from, which shows the error
        // background was set.
        assertEquals(R.drawable.inputs_error_background, shadowOf(phone.phoneInput.background).createdFromResId)
        assertTrue(phone.phoneInput.isShown && phone.phoneGroup.isShown)
        // Entered without a country code. The stub keys the code by the +98 form, as the lookup
        // below shows.
        phone.phoneInput.setText("9127654321")
        phone.actionButton.performClick()
        AppRun.until { phone.verifyGroup.isShown }
        val code = AppRun.backend.lastCode("+989127654321")
        // The wrong code always differs from the sent one: "00001" when the sent code is "00000",
        // otherwise "00000".
        phone.codeInput.setText(if (code == "00000") "00001" else "00000")
        phone.verifyButton.performClick()
        AppRun.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(login.getString(R.string.WrongVerifyCode), ShadowToast.getTextOfLatestToast())
        assertTrue(phone.verifyGroup.isShown)

        phone.codeInput.setText(code)
        phone.verifyButton.performClick()
        AppRun.until { login.binding.profileLayout.root.isShown }
        assertTrue(login.binding.profileLayout.root.isShown)
        fillProfile(login)
        // the interests, fetched once, open again at once
        val interests = ShadowDialog.getLatestDialog()
        login.binding.profileLayout.interestButton.performClick()
        // A new dialog that is showing at once shows the list was not fetched again.
        assertTrue(ShadowDialog.getLatestDialog() !== interests && ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        // a photo picked and cropped is uploaded, and the stub keeps it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        login.binding.progressLayout.imageArea.performClick()
        val picker = shadowOf(login).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        val picture = File(login.cacheDir, "cropped.jpg")
        // A real 64x64 JPEG, since the photo is decoded into its view under native graphics.
        picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(picture)))
        // An enabled submit button is taken as the sign that the upload finished.
        AppRun.until { login.binding.progressLayout.submitButton.isEnabled }
        val picturePath = JsonParser.parseString(AppRun.server("/api/v1/user/profile")).asJsonObject.get("picturePath").asString
        assertTrue(picturePath.isNotEmpty())
        // The path the stub stored must equal the one kept in the local profile.
        assertEquals(picturePath, login.userDataHandler.getProfile().picturePath)

        // then the import and Main
        login.binding.progressLayout.submitButton.performClick()
        val import = AppRun.next(login).get()
        assertEquals(SplashActivity::class.java, import.javaClass)
        assertEquals(MainActivity::class.java.name, AppRun.nextStarted(import, 30000)?.component?.className)
    }
}
