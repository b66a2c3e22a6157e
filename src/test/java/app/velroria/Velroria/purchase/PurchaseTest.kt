package app.velroria.Velroria.purchase

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.Screen
import app.velroria.Velroria.view.DeepLinkPresenterActivity
import app.velroria.Velroria.view.MainActivity
import app.velroria.fragment.PurchaseCourseFragment
import checkout.CheckoutDialog
import common.PreferenceStorage
import navigation.FragmentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Buying through the stub's payment page (issue 13): it answers unpaid; only the test's markPaid pays. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    private fun purchaseList(): ActivityController<MainActivity> {
        AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java)
        main.get().addFragment(PurchaseCourseFragment.newInstance("Home"), FragmentType.PurchaseCourses)
        AppRun.idle()
        return main
    }

    private fun rows(main: MainActivity) = Screen.shown(main.window.decorView).filterIsInstance<TextView>().filter { it.text.endsWith(" تومان") }

    /** Picks the row, pays through the link the checkout opens, and comes back by the deep link; returns the payment id. */
    private fun checkoutAndReturn(controller: ActivityController<MainActivity>, row: TextView, pay: Boolean): String {
        val main = controller.get()
        row.performClick()
        AppRun.idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<CheckoutDialog>().single()
        assertEquals(row.text.toString().substringAfter(" - "), dialog.binding.mode2PriceText.text.toString())
        dialog.binding.confirmLayout.performClick()
        val browser = AppRun.nextStarted(main)!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        val id = browser.data!!.lastPathSegment!!
        if (pay) AppRun.backend.markPaid(id)
        controller.pause().stop()
        AppRun.launch(DeepLinkPresenterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("velroria://payment")))
        controller.restart().resume()
        AppRun.idle(3000)
        return id
    }

    @Test
    fun buyAllOpensThePaymentUnlocksOnlyWhenPaidAndListsItInTheHistory() {
        val controller = purchaseList()
        val main = controller.get()
        val row = rows(main).first()
        val title = row.text.toString().substringBefore(" - ")
        checkoutAndReturn(controller, row, pay = false)
        assertTrue(rows(main).any { it.text.startsWith(title) })

        checkoutAndReturn(controller, rows(main).first { it.text.startsWith(title) }, pay = true)
        assertFalse(rows(main).any { it.text.startsWith(title) })

        main.findViewById<View>(R.id.curvedBottomNavigationView).findViewById<View>(R.id.mProfile).performClick()
        AppRun.idle()
        main.findViewById<View>(R.id.profileFragFinancialLay).performClick()
        AppRun.idle()
        assertTrue(title in Screen.texts(main))
    }

    @Test
    fun flagModeSaysComingSoonInsteadOfCheckout() {
        val main = purchaseList().get()
        PreferenceStorage(RuntimeEnvironment.getApplication()).putBoolean("flagMode", true)
        rows(main).first().performClick()
        AppRun.idle(300)
        assertEquals("coming soon", ShadowToast.getTextOfLatestToast())
        assertTrue(main.supportFragmentManager.fragments.none { it is CheckoutDialog })
    }
}
