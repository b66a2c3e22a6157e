package app.velroria.Velroria.view.lesson

import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.di.SingletonComponent
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.data.AppDatabase
import app.support.MediaType
import cache.MediaCache
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import app.velroria.flashcard.FlashCardFragment
import app.velroria.flashcard.ImageDialog
import app.velroria.flashcard.PdfDialog
import app.velroria.sync.SyncUtils
import common.PreferenceStorage
import checkout.CheckoutDialog
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import lesson.LessonInitialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LessonActivityTest {
    /**
     * These are getters, not fields: they are read on each use, after AppRun has set things up.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppRun.database

    // the lesson as the course's list hands it to the lesson screen, opened on its flash cards
    private fun openFlashCards(lessonId: String): Pair<LessonActivity, FlashCardFragment> {
        // The !! fails the test when the lesson id was not seeded.
        val lesson = runBlocking { db.contentDao().getLessonById(lessonId)!! }
        val intent = Intent(app, LessonActivity::class.java).putExtra("lessonDataModel", lesson)
            .putExtra("lessonNum", 1).putExtra("courseName", "Words")
        val activity = AppRun.launch(LessonActivity::class.java, intent).get()
        AppRun.idle(500)
        // single() fails on none or on more than one.
        val initial = activity.supportFragmentManager.fragments.filterIsInstance<LessonInitialFragment>().single()
        assertEquals(lesson.title, initial.binding.lessonTitle.text.toString())
        assertEquals(View.VISIBLE, initial.binding.lessonFlashCardsBtn.visibility)
        assertEquals(lesson.description, initial.binding.lessonDescription.text.toString())
        // takeIf turns an empty count into null, so the wait goes on until the list is filled.
        assertEquals(1, AppRun.waitFor { initial.binding.exercisesList.adapter?.itemCount?.takeIf { it > 0 } }) // its exercise
        initial.binding.lessonFlashCardsBtn.performClick()
        AppRun.idle(1500)
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<FlashCardFragment>().single()
    }

    @Test
    fun flashCardsAreShownInOrderFlippedAndMovedThroughCountingEachSeenOnce() {
        AppRun.loggedInWithContent()
        (EntryPointAccessors.fromApplication(app, SingletonComponent::class.java).preferenceStorageProvider.get() as PreferenceStorage)
            .putString("flashCardTxtSizePref", "Level3") // the largest card text in the settings
        AppRun.sql("UPDATE card_table SET pdfUrl = '/media/notes.pdf' WHERE flashCardId = 'words-p1-k1-l1-f1'") // a PDF hint
        val (activity, cards) = openFlashCards("words-p1-k1-l1")
        // The lesson has three cards, f1 to f3.
        assertEquals("3", cards.binding.AllCardNum.text.toString())
        // Level3 is 14 sp: at scaledDensity 1.5 that is 21 px.
        assertEquals(14f * activity.resources.displayMetrics.scaledDensity, cards.binding.Card1BackTitle.textSize, 0.1f)
        cards.binding.ImageHint.performClick() // the card's image hint
        AppRun.idle(300)
        (activity.supportFragmentManager.findFragmentByTag("dialog") as ImageDialog).dismiss()
        assertEquals("1", cards.binding.FlashCardNum.text.toString())

        cards.binding.BottomNavFlipCard.performClick()
        AppRun.idle(1000)
        assertTrue(cards.isCardFlipped)
        assertEquals(View.VISIBLE, cards.binding.Card1BackTitle.visibility)
        // Checks whichever of the two load calls the card used.
        assertTrue(shadowOf(cards.binding.Card1BottomTxt).run { lastLoadDataWithBaseURL?.data ?: lastLoadData?.data }!!.contains("apple"))
        // a card's black text (its colour the style's last declaration) takes the dark theme's colour
        val web = WebView(activity)
        SyncUtils.loadHtmlContent(web, "<p style=\"font-size: 12px; color: black\">pear</p>", true)
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("color: #EBEBEB") && !html.contains("black"))

        // the PDF hint closed while its file is still coming: no error is shown
        cards.binding.PdfHint.performClick()
        // Runs the pending transaction so the dialog can be found by its tag at once.
        activity.supportFragmentManager.executePendingTransactions()
        (activity.supportFragmentManager.findFragmentByTag("dialog") as PdfDialog).dismiss()
        AppRun.idle(1000)
        // Passes when there is no toast at all, as well as when there is another one.
        assertTrue(ShadowToast.getTextOfLatestToast() != activity.getString(R.string.ErrorResponse))

        // the voices were downloaded first: the pronunciation plays from the media cache
        val cached = MediaCache.getCachedFile(activity, "/media/voice.wav", MediaType.Music)
        assertTrue(AppRun.waitFor { cached.isFile.takeIf { it } } == true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) } // the voice's length, as a player reads it
        cards.binding.VoiceLeftBtn.performClick()
        // The player gets the cached file's path, not a URL.
        assertEquals(DataSource.toDataSource(cached.path), shadowOf(cards.mediaPlayer).dataSource)
        AppRun.idle(100)
        assertEquals(300, cards.binding.VoiceSeekBar.max) // the seek bar spans the voice
        val played = cards.mediaPlayer
        AppRun.idle(500) // played to its end; played again, by a new player
        cards.binding.VoiceLeftBtn.performClick()
        // The player from the first tap was released when the second tap replaced it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).state)

        cards.binding.NextFlashCardBtn.performClick()
        AppRun.idle(1000)
        assertEquals("2", cards.binding.FlashCardNum.text.toString())
        assertEquals("words-p1-k1-l1-f2", cards.chosenFlashCard.id)
        // Moving to another card turns it back face up.
        assertEquals(false, cards.isCardFlipped)
        cards.binding.PrevFlashCardBtn.performClick()
        AppRun.idle(1000)
        assertEquals("1", cards.binding.FlashCardNum.text.toString())
        runBlocking {
            // A card counts every time it comes into view: f1 twice (on opening, then after Prev),
            // f2 once, f3 never.
            assertEquals(2, db.contentDao().findFlashCard("words-p1-k1-l1-f1")!!.seen)
            assertEquals(1, db.contentDao().findFlashCard("words-p1-k1-l1-f2")!!.seen)
            assertEquals(0, db.contentDao().findFlashCard("words-p1-k1-l1-f3")!!.seen)
        }
    }

    @Test
    fun markingStoresTheMarkAndTheServerRecordsIt() {
        val phone = AppRun.loggedInWithContent()
        val (_, cards) = openFlashCards("words-p1-k1-l1")
        cards.binding.MarkBtn.performClick()
        AppRun.idle(1500)
        assertTrue(cards.binding.MarkBtn.isSelected)
        runBlocking { assertTrue(db.contentDao().findFlashCard("words-p1-k1-l1-f1")!!.marked) }
        assertEquals(true, AppRun.backend.mark(phone, "words-p1-k1-l1-f1"))
        // the marked cards' tab opens the course on its marked cards
        val course = AppRun.launch(LessonActivity::class.java, Intent(app, LessonActivity::class.java).putExtra("courseId", "words-p1-k1")).get()
        // The marked cards load asynchronously, so the test waits until the list is not empty.
        val marked = AppRun.waitFor { course.supportFragmentManager.fragments.filterIsInstance<FlashCardFragment>().single().takeIf { it.flashCardList.isNotEmpty() } }
        assertEquals(listOf("words-p1-k1-l1-f1"), marked!!.flashCardList.map { it.flashCard.id })

        // A second tap takes the mark off again, both locally and on the server.
        cards.binding.MarkBtn.performClick()
        AppRun.idle(1500)
        runBlocking { assertEquals(false, db.contentDao().findFlashCard("words-p1-k1-l1-f1")!!.marked) }
        assertEquals(false, AppRun.backend.mark(phone, "words-p1-k1-l1-f1"))

        // the course has no marked card left: its flash card screen closes on back
        val none = AppRun.launch(LessonActivity::class.java, Intent(app, LessonActivity::class.java).putExtra("courseId", "words-p1-k1")).get()
        AppRun.idle(1000)
        none.onBackPressed()
        assertTrue(none.isFinishing)
    }

    @Test
    fun aLockedLessonsNextCardLeadsToCheckout() {
        AppRun.loggedInWithContent()
        val (activity, cards) = openFlashCards("words-p1-k1-l2")
        // On a locked lesson, next stays on card 1 and offers checkout instead.
        cards.binding.NextFlashCardBtn.performClick()
        AppRun.idle(1000)
        assertEquals("1", cards.binding.FlashCardNum.text.toString())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("dialog") is CheckoutDialog)
    }
}
