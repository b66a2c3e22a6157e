package app.velroria.Velroria.start

import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.view.LoginActivity
import app.velroria.Velroria.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login as the start takes it: the phone, the one-time code the stub sent (a wrong one first), the profile form. */
@RunWith(RobolectricTestRunner::class)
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
        phone.phoneInput.setText("9127654321")
        phone.actionButton.performClick()
        AppRun.until { phone.verifyGroup.isShown }
        val code = AppRun.backend.lastCode("+989127654321")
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
        login.binding.progressLayout.submitButton.performClick()
        assertEquals(SplashActivity::class.java.name, AppRun.nextStarted(login)?.component?.className)
    }
}
