package app.velroria.Velroria.view.lesson

import android.content.Intent
import android.view.View
import app.di.SingletonComponent
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.data.AppDatabase
import app.velroria.flashcard.FlashCardFragment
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

@RunWith(RobolectricTestRunner::class)
class LessonActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = EntryPointAccessors.fromApplication(app, SingletonComponent::class.java).databaseProvider.get() as AppDatabase

    // the lesson as the course's list hands it to the lesson screen, opened on its flash cards
    private fun openFlashCards(lessonId: String): Pair<LessonActivity, FlashCardFragment> {
        val lesson = runBlocking { db.chapterDao().getLessonById(lessonId)!! }
        val intent = Intent(app, LessonActivity::class.java).putExtra("lessonDataModel", lesson)
            .putExtra("lessonNum", 1).putExtra("courseName", "Words")
        val activity = AppRun.launch(LessonActivity::class.java, intent).get()
        AppRun.idle(500)
        val initial = activity.supportFragmentManager.fragments.filterIsInstance<LessonInitialFragment>().single()
        assertEquals(lesson.title, initial.binding.lessonTitle.text.toString())
        assertEquals(View.VISIBLE, initial.binding.lessonFlashCardsBtn.visibility)
        initial.binding.lessonFlashCardsBtn.performClick()
        AppRun.idle(1500)
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<FlashCardFragment>().single()
    }

    @Test
    fun flashCardsAreShownInOrderFlippedAndMovedThroughCountingEachSeenOnce() {
        AppRun.loggedInWithContent()
        val (_, cards) = openFlashCards("words-p1-k1-l1")
        assertEquals("3", cards.binding.AllCardNum.text.toString())
        assertEquals("1", cards.binding.FlashCardNum.text.toString())

        cards.binding.BottomNavFlipCard.performClick()
        AppRun.idle(1000)
        assertTrue(cards.isCardFlipped)
        assertEquals(View.VISIBLE, cards.binding.Card1BackTitle.visibility)

        cards.binding.NextFlashCardBtn.performClick()
        AppRun.idle(1000)
        assertEquals("2", cards.binding.FlashCardNum.text.toString())
        assertEquals("words-p1-k1-l1-f2", cards.chosenFlashCard.id)
        assertEquals(false, cards.isCardFlipped)
        cards.binding.PrevFlashCardBtn.performClick()
        AppRun.idle(1000)
        assertEquals("1", cards.binding.FlashCardNum.text.toString())
        runBlocking {
            assertEquals(2, db.chapterDao().findFlashCard("words-p1-k1-l1-f1")!!.seen)
            assertEquals(1, db.chapterDao().findFlashCard("words-p1-k1-l1-f2")!!.seen)
            assertEquals(0, db.chapterDao().findFlashCard("words-p1-k1-l1-f3")!!.seen)
        }
    }

    @Test
    fun markingStoresTheMarkAndTheServerRecordsIt() {
        val phone = AppRun.loggedInWithContent()
        val (_, cards) = openFlashCards("words-p1-k1-l1")
        cards.binding.MarkBtn.performClick()
        AppRun.idle(1500)
        assertTrue(cards.binding.MarkBtn.isSelected)
        runBlocking { assertTrue(db.chapterDao().findFlashCard("words-p1-k1-l1-f1")!!.marked) }
        assertEquals(true, AppRun.backend.mark(phone, "words-p1-k1-l1-f1"))

        cards.binding.MarkBtn.performClick()
        AppRun.idle(1500)
        runBlocking { assertEquals(false, db.chapterDao().findFlashCard("words-p1-k1-l1-f1")!!.marked) }
        assertEquals(false, AppRun.backend.mark(phone, "words-p1-k1-l1-f1"))
    }

    @Test
    fun aLockedLessonsNextCardLeadsToCheckout() {
        AppRun.loggedInWithContent()
        val (activity, cards) = openFlashCards("words-p1-k1-l2")
        cards.binding.NextFlashCardBtn.performClick()
        AppRun.idle(1000)
        assertEquals("1", cards.binding.FlashCardNum.text.toString())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("dialog") is CheckoutDialog)
    }
}
