package app.velroria.Velroria.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.SingletonComponent
import app.support.MediaType
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.Velroria
import app.velroria.Velroria.data.AppDatabase
import app.velroria.fragment.HelpFragment
import app.velroria.listeners.HomeFragment
import app.velroria.listeners.MarkedFragment
import app.velroria.listeners.SupportFragment
import cache.MediaCache
import checkout.CheckoutDialog
import checkout.VideoPlayerFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import profile.ProfileFragment
import java.io.File
import u2.CourseFragment
import app.velroria.listeners.PopUpSettingFragment

/** MainActivity for a logged-in user: the tabs, the top-sheet menu, back, Home's items and sync, the settings button. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    /**
     * The fragment now in the main frame, or null when it holds none.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.mainActivityFrameLayout)

    /**
     * Taps a laid-out row; the !! fails the test when the position is not on screen.
     */
    private fun clickRow(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRun.idle(800)
    }

    @Test
    fun theTabsTheTopSheetMenuAndBack() {
        AppRun.loggedInWithContent()
        val controller = AppRun.launch(MainActivity::class.java)
        val main = controller.get()
        AppRun.idle(500)
        val nav = main.binding.curvedBottomNavigationView
        // Each tab moves the curve over its item through horizontalBias. Home comes last so the
        // later steps start from Home.
        for ((tab, screen, bias) in listOf(
            Triple(R.id.mSupport, SupportFragment::class.java, 0.25f), Triple(R.id.mMarked, MarkedFragment::class.java, 0.75f),
            Triple(R.id.mProfile, ProfileFragment::class.java, 0f), Triple(R.id.mHome, HomeFragment::class.java, 1f))) {
            nav.findViewById<View>(tab).performClick()
            AppRun.idle(300)
            assertEquals(screen, shown(main)!!.javaClass)
            assertTrue(nav.menu.findItem(tab).isChecked)
            assertEquals(bias, (main.binding.bottomNavCurve.layoutParams as ConstraintLayout.LayoutParams).horizontalBias)
            assertEquals(View.VISIBLE, main.binding.header1Lay.headerNavBtn.visibility)
        }

        main.binding.header1Lay.headerNavBtn.performClick()
        // 3 and 4 equal BottomSheetBehavior's STATE_EXPANDED and STATE_COLLAPSED.
        assertEquals(3, main.navigationTopSheet.state)
        // Back with the sheet open only closes it; the activity stays.
        main.onBackPressed()
        assertEquals(4, main.navigationTopSheet.state)
        assertFalse(main.isFinishing)
        main.binding.header1Lay.headerNavBtn.performClick()
        // An item in the sheet closes it and switches the screen.
        main.binding.MASheet.findViewById<View>(R.id.mSupport).performClick()
        AppRun.idle(1000)
        assertEquals(4, main.navigationTopSheet.state)
        assertEquals(SupportFragment::class.java, shown(main)!!.javaClass)
        // an item tapped just before the app goes to the background: its screen opens when the app is back
        main.binding.header1Lay.headerNavBtn.performClick()
        main.binding.MASheet.findViewById<View>(R.id.mHelp).performClick()
        // The wait runs while the activity is stopped.
        controller.pause().stop()
        AppRun.idle(1000)
        controller.restart().resume()
        AppRun.idle(300)
        assertEquals(HelpFragment::class.java, shown(main)!!.javaClass)

        nav.findViewById<View>(R.id.mHome).performClick()
        AppRun.idle(300)
        // On Home the first back only warns with a toast; the second finishes the activity.
        main.onBackPressed()
        assertEquals(main.getString(R.string.Exit_App_Alert), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeSyncsCountsItsItemsAndOpensThemWithTheIntroVideo() {
        val phone = AppRun.loggedInWithContent()
        // Queued seen_content rows are (id, type). The 'unknown' card is added so that one mark is
        // refused by the server.
        AppRun.sql("INSERT INTO seen_content VALUES ('course-p1-k1-l1', 'lessonVideo')",
            "UPDATE flashCard_table SET seen = 2 WHERE id = 'words-p1-k1-l1-f1'",
            "INSERT INTO seen_content VALUES ('words-p1-k1-l1-f1', 'flashCard')",
            "UPDATE flashCard_table SET marked = 1 WHERE id = 'words-p1-k1-l1-f2'",
            "INSERT INTO seen_content VALUES ('words-p1-k1-l1-f2', 'markedFlashCards')",
            "INSERT INTO flashCard_table VALUES ('unknown', 'words-p1-k1-l1', 9, 0, 1, 0, 0, 0)",
            "INSERT INTO seen_content VALUES ('unknown', 'markedFlashCards')")
        // The intro's cache path is taken before launch, while no file is there yet.
        val intro = MediaCache.getCachedFile(RuntimeEnvironment.getApplication(), "/media/video.mp4", MediaType.Video)

        val main = AppRun.launch(MainActivity::class.java).get()
        AppRun.idle(1500)
        val home = shown(main) as HomeFragment
        assertEquals("2", home.binding.homeItem1Num.text.toString())
        assertEquals("1", home.binding.homeItem3Num.text.toString())
        // Sync starts after launch in the background; the test waits until the mark entry has
        // arrived.
        AppRun.until { AppRun.backend.sent(phone).contains("words-p1-k1-l1-f2=true") }
        val sent = AppRun.backend.sent(phone)
        // Seen cards go up as their count (=2), marks as =true.
        assertTrue(sent, sent.contains("course-p1-k1-l1") && sent.contains("words-p1-k1-l1-f1=2") && sent.contains("words-p1-k1-l1-f2=true"))
        // Reads the first remaining row's id together with the row count.
        val left = AppRun.database.openHelper.readableDatabase.query("SELECT id FROM seen_content").use { it.moveToNext(); it.getString(0) to it.count }
        assertEquals("unknown" to 1, left) // the mark the server refused stays queued

        home.binding.homeItem1Main.performClick()
        AppRun.idle(1000)
        val course = shown(main) as CourseFragment
        clickRow(course.binding.courseRv, 0)
        clickRow(course.binding.courseRv, 0)
        assertEquals("لغات", main.binding.header2Lay.title.text.toString())
        main.header2Layout.header2Icon.performClick() // the intro video, not kept yet: it streams while it downloads
        AppRun.idle(1000)
        val player = main.supportFragmentManager.findFragmentByTag("dialog") as VideoPlayerFragment
        assertEquals("https://content.example/media/video.mp4", player.requireArguments().getString("playerFragmentUrl"))
        // The cache file appears only once the download has finished.
        AppRun.until { intro.isFile }
        assertArrayEquals(File("stubs/backend/media/video.mp4").readBytes(), intro.readBytes())
        player.dismiss()
        main.header2Layout.header2Icon.performClick() // kept: it plays from the file
        AppRun.idle(500)
        val kept = main.supportFragmentManager.findFragmentByTag("dialog") as VideoPlayerFragment
        assertEquals(intro.path, kept.requireArguments().getString("playerFragmentUrl"))
        // Playing the intro queues a "mainVideo" entry, which is sent in the background.
        AppRun.until { AppRun.backend.sent(phone).contains("mainVideo") }
        assertTrue(AppRun.backend.sent(phone).contains("mainVideo"))
    }

    @Test
    fun theSettingsButtonOpensThePopUpSettingsOnlyForAnUnexpiredPurchase() {
        AppRun.loggedInWithContent()
        // A purchase that has already expired still leads to checkout.
        AppRun.sql("UPDATE lesson_table SET unblocked = 1, expireDate = '2000-01-01T00:00:00.000Z' WHERE id = 'words-p1-k1-l2'")
        val main = AppRun.launch(MainActivity::class.java).get()
        AppRun.idle(500)
        main.binding.header1Lay.headerPopUpSettingBtn.performClick()
        AppRun.idle(800)
        assertTrue(main.supportFragmentManager.findFragmentByTag("dialog") is CheckoutDialog)

        // With the expiry moved ahead, the same button opens the settings in the main frame
        // instead of a dialog.
        AppRun.sql("UPDATE lesson_table SET expireDate = '2099-01-01T00:00:00.000Z' WHERE id = 'words-p1-k1-l2'")
        main.binding.header1Lay.headerPopUpSettingBtn.performClick()
        AppRun.idle(800)
        assertTrue(shown(main) is PopUpSettingFragment)
    }
}
