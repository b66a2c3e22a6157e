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
import app.velroria.listeners.ChildExerciseFragment
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import checkout.BaseHiltFragment
import checkout.CheckOutBookDialog
import checkout.CheckoutDialog
import checkout.PreSessionCallback
import checkout.PurchaseRequestCallback
import java.io.IOException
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

/** Buying through the stub's payment page: it answers unpaid; only the test's markPaid pays. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    /**
     * Returns the controller rather than the activity, so payAndReturn can stop and restart the
     * screen.
     */
    private fun purchaseList(): ActivityController<MainActivity> {
        AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java)
        main.get().addFragment(PurchaseCourseFragment.newInstance("Home"), FragmentType.PurchaseCourses)
        AppRun.idle()
        return main
    }

    /**
     * Price rows read "title - price تومان". The callers split them at " - ".
     */
    private fun rows(main: MainActivity) = AppRun.shown(main.window.decorView).filterIsInstance<TextView>().filter { it.text.endsWith(" تومان") }

    /**
     * Waits for exactly one fragment of type T. The !! fails the test when waitFor gives nothing.
     */
    private inline fun <reified T : BaseHiltFragment> MainActivity.dialog() = AppRun.waitFor { supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull() }!!

    /** The texts the dialog shows. */
    private fun shownTexts(dialog: DialogFragment) =
        AppRun.shown(dialog.requireDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the checkout's pay button once it is shown, pays (only by the test's markPaid) on the page it opens, and comes back by the deep link. */
    private fun payAndReturn(controller: ActivityController<MainActivity>, pay: View, paid: Boolean) {
        val main = controller.get()
        // The assert follows the wait, so a wait that runs out still fails here.
        AppRun.until { pay.isShown }
        assertTrue(pay.isShown)
        pay.performClick()
        val browser = AppRun.nextStarted(main)!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The payment page id is the last segment of the opened URL. Nothing but markPaid pays it,
        // so an unpaid run stays unpaid.
        if (paid) AppRun.backend.markPaid(browser.data!!.lastPathSegment!!)
        // The screen is stopped as it would be while the browser is in front. The deep link is
        // then delivered, and the screen is brought back.
        controller.pause().stop()
        AppRun.launch(DeepLinkPresenterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("velroria://payment")))
        controller.restart().resume()
        // The return has to close every checkout dialog before the list is checked again.
        AppRun.until { main.supportFragmentManager.fragments.none { it is BaseHiltFragment } }
        AppRun.idle(1000)
    }

    /** Picks the row and buys it through the checkout, which shows the row's price. */
    private fun checkoutAndReturn(controller: ActivityController<MainActivity>, row: TextView, pay: Boolean) {
        row.performClick()
        AppRun.idle()
        val dialog = controller.get().dialog<CheckoutDialog>()
        // The checkout must show the row's price, which is the part after " - ".
        assertTrue(row.text.toString().substringAfter(" - ") in shownTexts(dialog))
        payAndReturn(controller, dialog.binding.confirmLayout, pay)
    }

    @Test
    fun buyAllOpensThePaymentUnlocksOnlyWhenPaidAndListsItInTheHistory() {
        val controller = purchaseList()
        val main = controller.get()
        val row = rows(main).first()
        val title = row.text.toString().substringBefore(" - ")
        // An unpaid return must leave the row in the list.
        checkoutAndReturn(controller, row, pay = false)
        assertTrue(rows(main).any { it.text.startsWith(title) })

        // A paid return removes the row, and the title then appears in the financial history.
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
        // The flag is set after the list is open, so it has to be read at the moment of the tap.
        PreferenceStorage(RuntimeEnvironment.getApplication()).putBoolean("flagMode", true)
        rows(main).first().performClick()
        AppRun.idle(300)
        assertEquals("coming soon", ShadowToast.getTextOfLatestToast())
        assertTrue(main.supportFragmentManager.fragments.none { it is CheckoutDialog })
    }

    @Test
    fun whatIsPaidOpensFromItsListAfterEveryDeepLinkReturn() {
        AppRun.loggedInWithContent()
        val controller = AppRun.launch(MainActivity::class.java)
        val main = controller.get()
        AppRun.idle(500)
        val shown = { main.supportFragmentManager.findFragmentById(R.id.mainActivityFrameLayout) }
        val row = { list: RecyclerView, position: Int -> list.findViewHolderForAdapterPosition(position)!!.itemView }
        (shown() as HomeFragment).binding.homeItem1Main.performClick()
        AppRun.idle(800)
        val course = shown() as CourseFragment
        repeat(2) { row(course.binding.courseRv, 0).performClick(); AppRun.idle(800) }
        val lesson = { position: Int -> row(course.binding.lessonsList, position) }
        // The && makes the LessonActivity check run only if the click was handled.
        val opens = { position: Int -> lesson(position).findViewById<View>(R.id.lessonItemInnerArea).performClick() &&
            shadowOf(main).nextStartedActivity.component!!.className == LessonActivity::class.java.name }

        // lesson 2 alone: unpaid it stays locked, paid it opens from the same list
        for (paid in listOf(false, true)) {
            // The locked area of lesson 2 opens the checkout, and mode1Option buys that lesson
            // alone.
            lesson(1).findViewById<View>(R.id.lessonItemDisableArea).performClick()
            val dialog = main.dialog<CheckoutDialog>()
            AppRun.until { dialog.binding.mode1Option.isShown }
            dialog.binding.mode1Option.performClick()
            payAndReturn(controller, dialog.binding.confirmLayout, paid)
            // The same lesson must open exactly when it was paid for.
            assertEquals(paid, opens(1))
        }
        // then the next course's first lesson (its checkout offers the whole course)
        row(course.binding.courseRv, 1).performClick()
        AppRun.idle(800)
        lesson(0).findViewById<View>(R.id.lessonItemDisableArea).performClick()
        payAndReturn(controller, main.dialog<CheckoutDialog>().binding.confirmLayout, paid = true)
        assertTrue(opens(0))

        // then two sessions of the book, one after the other
        main.binding.curvedBottomNavigationView.findViewById<View>(R.id.mHome).performClick()
        AppRun.idle(500)
        main.findViewById<View>(R.id.homeItem4Main).performClick()
        // The books list fills asynchronously, so this waits for its adapter before reading rows.
        AppRun.until { (shown() as? BooksFragment)?.binding?.booksRv?.adapter != null }
        val books = shown() as BooksFragment
        row(books.binding.booksRv, 0).findViewById<View>(R.id.mainLayout).performClick()
        AppRun.until { books.binding.sessionsRv.adapter != null }
        val session = { position: Int -> row(books.binding.sessionsRv, position).findViewById<TextView>(R.id.itemText) }
        // Sessions 1 and 2 are each bought through their own book checkout, one after the other.
        for (position in 1..2) {
            session(position).performClick()
            AppRun.idle(500)
            payAndReturn(controller, main.dialog<CheckOutBookDialog>().binding.buttonLayout, paid = true)
        }
        // The bought session is drawn at full alpha.
        assertEquals(1f, session(1).alpha)
        session(2).performClick()
        AppRun.idle(500)
        assertTrue(shown() is ChildExerciseFragment)
    }

    @Test
    fun aLessonsCheckoutOffersItOrItsCourseAtTheServersPrices() {
        AppRun.loggedInWithContent()
        val controller = AppRun.launch(MainActivity::class.java)
        val main = controller.get()
        val courseId = JsonParser.parseString(AppRun.server("/api/v1/purchase/courses")).asJsonArray[0].asJsonObject["_id"].asString
        // The first lesson that is neither free nor unblocked, so the checkout has something to
        // sell.
        val lesson = Gson().fromJson(AppRun.server("/api/v1/user/mainapp/course/lesson?courseId=$courseId"), Array<LessonModel>::class.java)
            .first { !it.isFree && !it.unblocked }.apply { listIndex = 1 }
        val pre = JsonParser.parseString(AppRun.server("/api/v1/purchase/pre?id=${lesson.id}")).asJsonObject
        val course = CourseModel().apply { id = courseId }
        val dialog = CheckoutDialog(main, course, lesson, ViewModelProvider(main)[CourseViewModel::class.java], null)
        main.openCheckout(dialog)
        AppRun.idle()
        // Prices are grouped by thousands, for example 150000 is shown as "150,000 تومان".
        val toman = { price: String -> DecimalFormat("#,###").format(pre[price].asInt) + " تومان" }
        assertTrue(shownTexts(dialog).containsAll(listOf("فعالسازی فقط " + lesson.title, toman("lessonPrice"), toman("coursePrice"))))
        assertTrue(dialog.binding.confirmLayout.isShown && !dialog.binding.loadingView.isShown)
        // requests that failed with an error that has no message: the dialog goes on, and says so for the payment
        val call = dialog.api.get("https://shop.example/api/v1/purchase/pre?id=${lesson.id}")
        // Index 0 is the price request, which keeps the content shown. Index 1 is the payment
        // request, which shows the error toast.
        PurchaseRequestCallback(dialog.binding, dialog, 0).onFailure(call, IOException())
        assertTrue(dialog.binding.contentLayout.isShown && !dialog.binding.loadingView.isShown)
        PurchaseRequestCallback(dialog.binding, dialog, 1).onFailure(call, IOException())
        assertEquals(main.getString(R.string.ErrorResponse), ShadowToast.getTextOfLatestToast())

        dialog.binding.mode2Option.performClick()
        assertTrue(dialog.binding.payableText.text.endsWith(toman("coursePrice")))
        dialog.binding.mode1Option.performClick()
        assertTrue(dialog.binding.payableText.text.endsWith(toman("lessonPrice")))
        dialog.binding.confirmLayout.performClick()
        // This follows the URL the app opened to read the stub's page. The page must name the
        // lesson, give the price ungrouped in Toman, and say "Not paid".
        val payment = OkHttpClient().newCall(Request.Builder().url(AppRun.nextStarted(main)!!.dataString!!).build()).execute().body!!.string()
        assertTrue(payment, payment.contains(lesson.title) && payment.contains("${pre["lessonPrice"].asInt} Toman") && payment.contains("Not paid"))
        controller.recreate() // turned while the checkout is open: the checkout, made for the old screen, closes
        AppRun.idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is CheckoutDialog })
    }

    @Test
    fun aSessionsCheckoutOffersItOrItsBookAtTheServersPrices() {
        AppRun.loggedInWithContent()
        val controller = AppRun.launch(MainActivity::class.java)
        val main = controller.get()
        val session = Gson().fromJson(AppRun.server("/api/v1/user/mainapp/session?id=book1"), Array<SessionModel>::class.java).first { !it.isFree && !it.unblocked }
        // The JSON here uses single quotes, which Gson's fromJson reads leniently.
        val book = Gson().fromJson("{'_id': 'book1', 'title': 'کتاب داستان'}", BookModel::class.java)
        val pre = JsonParser.parseString(AppRun.server("/api/v1/purchase/pre/session?id=${session.id}")).asJsonObject
        val dialog = CheckOutBookDialog(main, session, book, ViewModelProvider(main)[BooksViewModel::class.java], DialogNavigator(BooksFragment()))
        main.showDialogFragment(dialog)
        AppRun.idle()
        val toman = { price: String -> DecimalFormat("#,###").format(pre[price].asInt) + " تومان" }
        assertTrue(shownTexts(dialog).containsAll(listOf(session.title, toman("sessionPrice"), book.title, toman("bookPrice"))))
        assertTrue(dialog.binding.buttonLayout.isShown && !dialog.binding.loadingView.isShown)
        val call = dialog.api.getPreSession("https://service.example/api/v1/purchase/pre/session?id=${session.id}")
        PreSessionCallback(dialog.binding, dialog, 0).onFailure(call, IOException())
        // Unlike the lesson checkout, a failed price request for a session shows the error layout.
        assertTrue(dialog.binding.errorLayout.isShown)
        PreSessionCallback(dialog.binding, dialog, 1).onFailure(call, IOException())
        assertEquals(main.getString(R.string.ErrorResponse), ShadowToast.getTextOfLatestToast())

        dialog.binding.mode2Container.performClick()
        assertTrue(dialog.binding.priceText.text.endsWith(toman("bookPrice")))
        dialog.binding.buttonLayout.performClick()
        val payment = OkHttpClient().newCall(Request.Builder().url(AppRun.nextStarted(main)!!.dataString!!).build()).execute().body!!.string()
        assertTrue(payment, payment.contains(book.title) && payment.contains("${pre["bookPrice"].asInt} Toman") && payment.contains("Not paid"))
        controller.recreate()
        AppRun.idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is CheckOutBookDialog })
    }
}
