package app.velroria.Velroria.purchase

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.view.DeepLinkPresenterActivity
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.lesson.LessonActivity
import app.velroria.listeners.HomeFragment
import org.robolectric.Shadows.shadowOf
import u2.CourseFragment
import app.velroria.fragment.PurchaseCourseFragment
import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.viewModel.CourseViewModel
import androidx.lifecycle.ViewModelProvider
import app.velroria.Velroria.model.book.BookModel
import app.velroria.Velroria.model.session.SessionModel
import app.velroria.Velroria.viewModel.BooksViewModel
import app.velroria.listeners.BooksFragment
import app.velroria.listeners.DialogNavigator
import checkout.CheckOutBookDialog
import checkout.CheckoutDialog
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import java.text.DecimalFormat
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

    private fun rows(main: MainActivity) = AppRun.shown(main.window.decorView).filterIsInstance<TextView>().filter { it.text.endsWith(" تومان") }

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
        assertTrue(title in AppRun.texts(main))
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

    @Test
    fun aPaidLessonOpensInItsCourseAfterTheDeepLinkReturn() {
        AppRun.loggedInWithContent()
        val controller = AppRun.launch(MainActivity::class.java)
        val main = controller.get()
        AppRun.idle(500)
        val shown = { main.supportFragmentManager.findFragmentById(R.id.mainActivityFrameLayout) }
        (shown() as HomeFragment).binding.homeItem1Main.performClick()
        AppRun.idle(800)
        val course = shown() as CourseFragment
        repeat(2) { course.binding.courseRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); AppRun.idle(800) }
        val lesson = { course.binding.lessonsList.findViewHolderForAdapterPosition(1)!!.itemView }
        lesson().findViewById<View>(R.id.lessonItemDisableArea).performClick() // lesson 2 is for sale
        AppRun.idle(500)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<CheckoutDialog>().single()
        dialog.binding.mode1Option.performClick()
        dialog.binding.confirmLayout.performClick()
        AppRun.backend.markPaid(AppRun.nextStarted(main)!!.data!!.lastPathSegment!!)
        controller.pause().stop()
        AppRun.launch(DeepLinkPresenterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("velroria://payment")))
        controller.restart().resume()
        AppRun.until { main.supportFragmentManager.fragments.none { it is CheckoutDialog } }
        AppRun.idle(500)
        assertTrue(lesson().findViewById<View>(R.id.lessonItemInnerArea).performClick())
        assertEquals(LessonActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLessonsCheckoutOffersItOrItsCourseAtTheServersPrices() {
        AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java).get()
        val courseId = JsonParser.parseString(AppRun.server("/api/v1/purchase/courses")).asJsonArray[0].asJsonObject["_id"].asString
        val lesson = Gson().fromJson(AppRun.server("/api/v1/user/mainapp/course/lesson?courseId=$courseId"), Array<LessonModel>::class.java)
            .first { !it.isFree && !it.unblocked }.apply { listIndex = 1 }
        val pre = JsonParser.parseString(AppRun.server("/api/v1/purchase/pre?id=${lesson.id}")).asJsonObject
        val course = CourseModel().apply { id = courseId }
        val dialog = CheckoutDialog(main, course, lesson, ViewModelProvider(main)[CourseViewModel::class.java], null)
        main.openCheckout(dialog)
        AppRun.idle()
        val toman = { price: String -> DecimalFormat("#,###").format(pre[price].asInt) + " تومان" }
        assertEquals(toman("lessonPrice"), dialog.binding.mode1Button.text.toString())
        assertEquals(toman("coursePrice"), dialog.binding.mode2Button.text.toString())

        dialog.binding.mode2Option.performClick()
        assertTrue(dialog.binding.payableText.text.endsWith(toman("coursePrice")))
        dialog.binding.mode1Option.performClick()
        assertTrue(dialog.binding.payableText.text.endsWith(toman("lessonPrice")))
        dialog.binding.confirmLayout.performClick()
        val payment = OkHttpClient().newCall(Request.Builder().url(AppRun.nextStarted(main)!!.dataString!!).build()).execute().body!!.string()
        assertTrue(payment, payment.contains(lesson.title) && payment.contains("${pre["lessonPrice"].asInt} Toman") && payment.contains("Not paid"))
    }

    @Test
    fun aSessionsCheckoutOffersItOrItsBookAtTheServersPrices() {
        AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java).get()
        val session = Gson().fromJson(AppRun.server("/api/v1/user/mainapp/session?id=book1"), Array<SessionModel>::class.java).first { !it.isFree && !it.unblocked }
        val book = Gson().fromJson("{'_id': 'book1', 'title': 'کتاب داستان'}", BookModel::class.java)
        val pre = JsonParser.parseString(AppRun.server("/api/v1/purchase/pre/session?id=${session.id}")).asJsonObject
        val dialog = CheckOutBookDialog(main, session, book, ViewModelProvider(main)[BooksViewModel::class.java], DialogNavigator(BooksFragment()))
        main.showDialogFragment(dialog)
        AppRun.idle()
        val toman = { price: String -> DecimalFormat("#,###").format(pre[price].asInt) + " تومان" }
        assertEquals(toman("sessionPrice"), dialog.binding.sessionPrice.text.toString())
        assertEquals(toman("bookPrice"), dialog.binding.bookPrice.text.toString())

        dialog.binding.mode2Container.performClick()
        assertTrue(dialog.binding.priceText.text.endsWith(toman("bookPrice")))
        dialog.binding.buttonLayout.performClick()
        val payment = OkHttpClient().newCall(Request.Builder().url(AppRun.nextStarted(main)!!.dataString!!).build()).execute().body!!.string()
        assertTrue(payment, payment.contains(book.title) && payment.contains("${pre["bookPrice"].asInt} Toman") && payment.contains("Not paid"))
    }
}
