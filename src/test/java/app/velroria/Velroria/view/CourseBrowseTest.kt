package app.velroria.Velroria.view

import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.SingletonComponent
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.Velroria
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.view.lesson.LessonActivity
import app.velroria.listeners.HomeFragment
import app.velroria.listeners.MarkedFragment
import checkout.CheckoutDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import u2.CourseFragment
import android.widget.TextView

/** The course screen from a Home item and from the Words tab, and the Marked tab. */
@RunWith(RobolectricTestRunner::class)
class CourseBrowseTest {

    /**
     * The fragment now in the main frame, or null when it holds none.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.mainActivityFrameLayout)

    /**
     * Only rows laid out on screen are read, so titles scrolled out of view are missing from the
     * list.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.CRL_Title).text.toString() }

    /**
     * The !! fails the test when that position has no laid-out row.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Set by openWordsItem so a test can look up what the backend received for this user.
     */
    private var phone = ""

    /**
     * Logs in with content, opens Home's first item and returns the activity with the course
     * screen it shows.
     */
    private fun openWordsItem(): Pair<MainActivity, CourseFragment> {
        phone = AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java).get()
        AppRun.idle(500)
        (shown(main) as HomeFragment).binding.homeItem1Main.performClick()
        AppRun.idle(800)
        return main to shown(main) as CourseFragment
    }

    @Test
    fun fromAHomeItemDownToTheLessonsAndBackUp() {
        val (main, course) = openWordsItem()
        // Top level: one entry, which opens to two; back returns to the single entry.
        assertEquals(listOf("لغات پایه"), titles(course.binding.courseRv))
        row(course.binding.courseRv, 0).performClick()
        AppRun.idle(800)
        assertEquals(listOf("خوراکی‌ها", "مدرسه"), titles(course.binding.courseRv))
        course.onBackPressed()
        AppRun.idle(800)
        assertEquals(listOf("لغات پایه"), titles(course.binding.courseRv))
        // Down again, then the first of the two, to reach its lessons.
        row(course.binding.courseRv, 0).performClick()
        AppRun.idle(800)
        row(course.binding.courseRv, 0).performClick()
        AppRun.idle(800)
        val lessons = course.binding.lessonsList
        // Choosing a course opens its lessons' sheet fully.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, course.mBottomSheetBehavior.state)
        assertTrue(course.binding.progressChart.isShown) // the course's progress, not yet done
        val chart = course.binding.progressChart // its slices and their five-degree separators fill the circle once
        // With two values: 2 × 5 = 10 degrees of gaps, so the slices must sweep 350.
        assertEquals(360f, (chart.sweepAngles as List<Float>).sum() + 5f * chart.values.size, 0.5f)
        // All-zero data gives zero sweeps, so the 360-degree sum above holds only when something
        // is done.
        chart.setData(listOf(0f, 0f)) // nothing done of anything: empty slices
        assertEquals(listOf(0f, 0f), chart.sweepAngles)
        assertEquals("% 0", course.binding.progressText.text.toString())
        assertFalse(course.binding.courseDoneButton.isShown)
        assertEquals(2, lessons.adapter!!.itemCount)

        row(lessons, 1).findViewById<View>(R.id.lessonItemDisableArea).performClick() // Lesson 2 is for sale, not free
        AppRun.idle(500)
        assertTrue(main.supportFragmentManager.findFragmentByTag("dialog") is CheckoutDialog)
        // Removes the checkout so the later check on the "dialog" tag sees only what the second
        // tap adds.
        main.supportFragmentManager.popBackStackImmediate()
        main.storage.putBoolean("flagMode", true) // purchases off: a locked lesson is only announced
        row(lessons, 1).findViewById<View>(R.id.lessonItemDisableArea).performClick()
        assertEquals("coming soon", ShadowToast.getTextOfLatestToast())
        assertTrue(main.supportFragmentManager.findFragmentByTag("dialog") == null)
        // A free lesson starts LessonActivity with the lesson itself under "lessonDataModel".
        row(lessons, 0).findViewById<View>(R.id.lessonItemInnerArea).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, opened.component!!.className)
        assertEquals("words-p1-k1-l1", opened.getParcelableExtra<LessonModel>("lessonDataModel")!!.id)

        // Back goes one step at a time: first the sheet collapses on the same course, then Home
        // returns.
        main.onBackPressed()
        AppRun.idle(500)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, course.mBottomSheetBehavior.state)
        main.onBackPressed()
        AppRun.idle(500)
        assertTrue(shown(main) is HomeFragment)
        (shown(main) as HomeFragment).binding.homeItem2Main.performClick() // the alphabet box
        AppRun.idle(800)
        assertEquals(listOf("حروف"), titles((shown(main) as CourseFragment).binding.courseRv))
    }

    @Test
    fun aFinishedCourseRequestsItsExam() {
        val (main, course) = openWordsItem()
        // its lesson's video watched, its cards seen three times each, its exercises done
        AppRun.sql("UPDATE lesson_table SET seen = 1 WHERE courseId = 'words-p1-k2'",
            "UPDATE flashCard_table SET seen = 3 WHERE lessonId = 'words-p1-k2-l1'",
            "UPDATE childExercise_table SET seen = 1")
        // The entry, then its second course, words-p1-k2, whose rows were just updated.
        row(course.binding.courseRv, 0).performClick()
        AppRun.idle(800)
        row(course.binding.courseRv, 1).performClick()
        AppRun.idle(1000)
        // The percent sign comes before the number.
        assertEquals("% 100", course.binding.progressText.text.toString())
        main.onBackPressed() // the lessons' sheet down: the course's header
        AppRun.idle(500)
        assertTrue(course.binding.courseDoneButton.isShown)
        // The done button asks for confirmation; only the positive answer sends the exam request.
        course.binding.courseDoneButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val requested = course.binding.courseRequestExamLay
        // The request reaches the backend asynchronously, so the test waits for the header to
        // change.
        AppRun.until { requested.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, requested.visibility)
        assertTrue(AppRun.backend.sent(phone).contains("exams=[words-p1-k2]"))

        // a course whose lessons have no video: its cards and exercises alone make it done
        AppRun.sql("UPDATE lesson_table SET videoUrl = NULL WHERE courseId = 'words-p1-k1'",
            "UPDATE flashCard_table SET seen = 3 WHERE lessonId LIKE 'words-p1-k1-%'")
        // Row 0 of the same list is now the first course; the exercise rows set above still count
        // for it.
        row(course.binding.courseRv, 0).performClick()
        AppRun.idle(1000)
        assertEquals("% 100", course.binding.progressText.text.toString())
    }

    @Test
    fun theWordsTabAndTheMarkedTab() {
        AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java).get()
        AppRun.idle(500)
        val nav = main.binding.curvedBottomNavigationView
        nav.findViewById<View>(R.id.mWords).performClick()
        AppRun.idle(800)
        val words = shown(main) as CourseFragment
        // The Words tab shows the same CourseFragment class as a Home item, under the tag "words".
        assertEquals("words", words.tag)
        assertEquals(listOf("لغات پایه"), titles(words.binding.courseRv))
        assertEquals(View.VISIBLE, main.binding.header2Lay.root.visibility)

        nav.findViewById<View>(R.id.mMarked).performClick()
        AppRun.idle(800)
        val empty = shown(main) as MarkedFragment
        assertEquals(View.GONE, main.binding.header2Lay.root.visibility)
        // With no unlocked lesson the tab shows its empty placeholder.
        assertEquals(View.VISIBLE, empty.requireView().findViewById<View>(R.id.MFNoCardViewContentMain).visibility)

        // Unlocked with an expiry still ahead: the lesson now belongs in the Marked tab.
        AppRun.sql("UPDATE lesson_table SET unblocked = 1, expireDate = '2099-01-01T00:00:00.000Z' WHERE id = 'words-p1-k2-l1'")
        // The tab is left and reopened so its list is built after the update.
        nav.findViewById<View>(R.id.mHome).performClick()
        AppRun.idle(300)
        nav.findViewById<View>(R.id.mMarked).performClick()
        AppRun.idle(800)
        val list = shown(main)!!.requireView().findViewById<RecyclerView>(R.id.MFRv)
        assertEquals(1, list.adapter!!.itemCount)
        row(list, 0).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, opened.component!!.className)
        // A row here opens the lesson screen by course id, not with a lesson parcel.
        assertEquals("words-p1-k2", opened.getStringExtra("courseId"))
    }
}
