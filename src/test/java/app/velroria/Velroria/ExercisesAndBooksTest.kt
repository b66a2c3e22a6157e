package app.velroria.Velroria

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.SingletonComponent
import app.support.MediaType
import app.velroria.Velroria.api.ApiService
import app.velroria.Velroria.view.BookActivity
import app.velroria.Velroria.view.MainActivity
import app.velroria.adapter.ChildExercisePartAdapter
import app.velroria.listeners.BooksFragment
import app.velroria.listeners.ChildExerciseFragment
import cache.MediaCache
import checkout.CheckOutBookDialog
import dagger.hilt.android.EntryPointAccessors
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo

/** Child exercises and books: a book's session exercises played along their parts, the locked-session gate, the book player. */
@RunWith(RobolectricTestRunner::class)
class ExercisesAndBooksTest {

    @Before
    fun setUp() {
        // Every media source reports 60 s, so the voice parts at 0, 20 and 40 s fall within its
        // length.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(60000, 0) }
        // Each test runs as a new logged-in user with imported content.
        AppRun.loggedInWithContent()
    }

    private fun until(what: () -> Boolean) {
        // This waits up to 200 × 50 ms, about 10 s. It returns quietly on timeout, so the
        // assertion that follows reports the failure.
        repeat(200) { if (what()) return; AppRun.idle(50) }
    }

    private fun RecyclerView.row(position: Int): View {
        // The list is laid out by hand at 1080 px wide and up to 4000 px tall, so rows exist even
        // before the screen laid it out. A position beyond what fits still gives null and !!
        // throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.mainActivityFrameLayout)

    @Test
    fun aSessionsExercisesFollowTheVoiceAndALockedSessionLeadsToCheckout() {
        // the second exercise ends with a video part
        AppRun.sql("INSERT INTO childExercisePart_table (id, parent, `order`, type, videoUrl, createdAt, updatedAt) VALUES ('book1-s1-x2-v', 'book1-s1-x2', 9, 'video', '/media/video.mp4', '', '')")
        val main = AppRun.launch(MainActivity::class.java).get()
        until { main.shown() != null }
        main.findViewById<View>(R.id.homeItem4Main).performClick()
        until { main.shown() is BooksFragment && (main.shown() as BooksFragment).binding.booksRv.adapter != null }
        val books = main.shown() as BooksFragment
        books.binding.booksRv.row(0).findViewById<View>(R.id.mainLayout).performClick()
        until { books.binding.sessionsRv.adapter != null }
        assertEquals("کتاب داستان", books.binding.bookTitle.text.toString())

        // the second session is not bought: it opens the book's checkout, not its exercises
        books.binding.sessionsRv.row(1).findViewById<View>(R.id.itemText).performClick()
        AppRun.idle(200)
        // Both are required: the checkout dialog is open and the books fragment is still the one
        // shown.
        assertTrue(main.supportFragmentManager.fragments.any { it is CheckOutBookDialog })
        assertTrue(main.shown() is BooksFragment)

        books.binding.sessionsRv.row(0).findViewById<View>(R.id.itemText).performClick()
        AppRun.idle(200)
        val exercise = main.shown() as ChildExerciseFragment
        val binding = exercise.binding
        until { binding.headerExerciseName.text.isNotEmpty() }
        assertEquals("متن جلسه", binding.headerExerciseName.text.toString())
        until { binding.partsRv.childCount > 0 } // on the screen itself, the list has room for its whole first row
        // Only the first row's own layout is checked here: it must be shown and end within the
        // list's height.
        assertTrue(binding.partsRv.getChildAt(0)?.let { it.isShown && it.bottom <= binding.partsRv.height } == true)
        val rows = (0 until 3).map { binding.partsRv.row(it) }
        assertEquals(listOf("house", "door", "window"), rows.map { it.text(R.id.PECLL_EnTxt) })
        assertEquals("خانه", rows[0].text(R.id.PECLL_FaTxt))
        // The translation is bound into the row but stays hidden until translateBtn is pressed.
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.PECLL_FaTxt).visibility)
        binding.translateBtn.performClick()
        assertEquals(View.VISIBLE, binding.partsRv.row(0).findViewById<View>(R.id.PECLL_FaTxt).visibility)

        // the voice plays (its parts at 0, 20 and 40 s): the part whose time has come is the current one
        binding.playPauseBtn.performClick()
        until { exercise.voiceReady }
        val parts = binding.partsRv.adapter as ChildExercisePartAdapter
        AppRun.idle(100)
        assertEquals(0, parts.selectedPosition)
        // One skip from the start is not enough to pass the 20 s mark. Only after the second skip
        // does part 1 become current.
        binding.skipForwardBtn.performClick()
        AppRun.idle(100)
        binding.skipForwardBtn.performClick()
        AppRun.idle(100)
        assertEquals(1, parts.selectedPosition)
        assertTrue(binding.partsRv.row(1).findViewById<View>(R.id.PECLL_EnTxt).isSelected)
        binding.skipForwardBtn.performClick()
        AppRun.idle(100)
        assertEquals(2, parts.selectedPosition)
        // Skipping back moves the highlight back to part 1, so selection follows the position in
        // both directions.
        binding.skipBackwardBtn.performClick()
        AppRun.idle(100)
        assertEquals(1, parts.selectedPosition)

        // the next exercise, its image part opened, then back through the exercise picker and the previous button
        binding.nextExerciseBtn.performClick()
        until { binding.headerExerciseName.text.toString() == "تمرین جلسه" }
        assertEquals("sun", binding.partsRv.row(0).text(R.id.PECLL_EnTxt))
        val video = { binding.partsRv.row(3).findViewById<PlayerView>(R.id.PECLL_VideoPlayer).player!! }
        val first = video()
        binding.partsRv.adapter!!.notifyDataSetChanged() // as the current part's highlight does: the rows bound again
        assertTrue(video() !== first) // the video row's player is a new one, and the one it had is let go
        AppRun.idle(200)
        // The replaced player is released: its playback thread has ended.
        assertFalse((first as ExoPlayer).playbackLooper.thread.isAlive)

        // the voice the first play downloaded is kept, and now played from its file
        val kept = MediaCache.getCachedFile(main, "/media/voice.wav", MediaType.Music)
        // The first play downloads the voice in the background, so the test waits until the file
        // exists.
        until { kept.isFile }
        binding.playPauseBtn.performClick()
        until { exercise.voiceReady }
        // Comparing data sources shows the player was given the local file's path, not the server
        // path.
        assertEquals(DataSource.toDataSource(kept.path), shadowOf(exercise.mediaPlayer).dataSource)
        binding.partsRv.row(2).findViewById<View>(R.id.PECLL_ImageLay).performClick()
        val image = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, image.action)
        assertTrue(image.data.toString().endsWith("/media/book.png"))
        binding.prevExerciseBtn.performClick()
        until { binding.headerExerciseName.text.toString() == "متن جلسه" }
        binding.nextExerciseBtn.performClick()
        until { binding.headerExerciseName.text.toString() == "تمرین جلسه" }
        binding.headerExerciseName.performClick()
        binding.exerciseList.row(0).findViewById<View>(R.id.CEIL_Button).performClick()
        until { binding.headerExerciseName.text.toString() == "متن جلسه" }
        assertEquals("متن جلسه", binding.headerExerciseName.text.toString())

        // a voice that cannot be read: the play button is given back, not left loading
        ShadowMediaPlayer.addException(DataSource.toDataSource(kept.path), IOException("unreadable"))
        binding.playPauseBtn.performClick()
        // This is checked straight after the click, with no idle in between.
        assertTrue(binding.playPauseBtn.isEnabled)
        assertFalse(binding.playPauseProgressBar.isShown)

        // the exercises seen reach the server when the home screen syncs
        main.selectHomeTab()
        val api = EntryPointAccessors.fromApplication(main, SingletonComponent::class.java).apiServiceProvider.get() as ApiService
        val seen = { api.getSeenContents().execute().body()!!.filter { it.itemType == "childexercise" }.flatMap { it.items }.map { it.id } }
        // The test waits until exactly two ids arrive and then compares them as a set, so order
        // does not matter.
        until { seen().size == 2 }
        assertEquals(setOf("book1-s1-x1", "book1-s1-x2"), seen().toSet())
    }

    @Test
    fun aBookSessionPlaysAndMovesToTheNextAndPreviousSession() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BookActivity::class.java)
            .putExtra("sessionId", "book1-s1").putExtra("sessionNum", 0)
        val book = AppRun.launch(BookActivity::class.java, intent).get()
        // sessionNum counts from 0 while the header shows 1 for it.
        until { book.binding.header.header2Text.text.toString() == "1" }
        book.binding.playPause.performClick()
        until { book.audioPrepared }
        assertTrue(book.mediaPlayer!!.isPlaying)
        book.binding.nextSec.performClick()
        AppRun.idle(100)
        // Right after playback starts, nextSec must move the position to at least 15 s.
        assertTrue(book.mediaPlayer!!.currentPosition >= 15000)
        book.binding.playPause.performClick()
        // The second playPause click pauses playback; it does not restart it.
        assertTrue(!book.mediaPlayer!!.isPlaying)

        book.binding.nextSession.performClick()
        until { book.sessionId == "book1-s2" }
        assertEquals("2", book.binding.header.header2Text.text.toString())
        book.binding.prevSession.performClick()
        until { book.sessionId == "book1-s1" }
        assertEquals("1", book.binding.header.header2Text.text.toString())
        book.binding.header.backButton.performClick()
        assertTrue(book.isFinishing)
    }
}
