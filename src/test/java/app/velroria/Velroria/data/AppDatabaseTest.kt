package app.velroria.Velroria.data

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest
import app.velroria.Velroria.model.ChatReceiveModel
import app.velroria.Velroria.model.DatabaseResponseModel
import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.session.SessionUpdateModel
import app.velroria.downloadmanager.DownloadStatus
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.velroria.dao.CourseDao as CourseDaoImpl
import app.velroria.dao.MainAppDao as MainAppDaoImpl

/** The content database on Room's runtime and the real SQLite, through the DAOs the screens use. */
// the plain Application: this test needs only a context, not the app's start
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Destructive fallback in both directions lets the database open whatever schema version a
        // file with this name has.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
            .fallbackToDestructiveMigration().fallbackToDestructiveMigrationOnDowngrade().build()
    }

    @After
    fun close() = db.close()

    // the content database answer, put in through the DAOs' insert paths as the splash import does
    private suspend fun importContent(): List<Long> = withContext(Dispatchers.IO) {
        // Read from the test resources on the classpath; the test fails here if the file is
        // missing.
        val response = Gson().fromJson(javaClass.getResource("/content-db.json")!!.readText(), DatabaseResponseModel::class.java)
        val parents = response.db.flatMap { it.parentCourses.orEmpty() }
        val courses = parents.flatMap { it.courses.orEmpty() }
        val lessons = courses.flatMap { it.lessons.orEmpty() }
        val exercises = lessons.flatMap { it.parentExercises.orEmpty() }
        (db.mainAppDao() as MainAppDaoImpl).__insertAdapterOfMainAppModel.insert(response.db)
        db.parentCourseDao().insertAdapter.insert(parents)
        db.courseDao().insertAdapter.insert(courses)
        db.contentDao().insertLessons(lessons)
        db.contentDao().insertFlashCards(lessons.flatMap { it.flashCards.orEmpty() })
        db.contentDao().insertCards(lessons.flatMap { it.flashCards.orEmpty() }.flatMap { it.cards.orEmpty() })
        exercises.forEach { db.contentDao().insertParentExercise(it) }
        val sessions = response.books.flatMap { it.sessions.orEmpty() }
        // Child exercises come from both the lessons' exercises and the books' sessions, and are
        // inserted together.
        val children = exercises.flatMap { it.childExercises.orEmpty() } + sessions.flatMap { it.childExercises.orEmpty() }
        db.childExerciseDao().insertChildExercises(children)
        db.childExerciseDao().insertParts(children.flatMap { it.parts.orEmpty() })
        // This last call's row ids are the function's result: one per session, with -1 where an
        // existing row was ignored.
        db.childExerciseDao().insertSessions(sessions)
    }

    // what SplashSaveUnblockedCoroutine writes for an unblocked course, lesson, book or session
    private suspend fun unlock(statement: androidx.room.SharedSQLiteStatement, expireDate: String, id: String, video: Boolean? = null) =
        withContext(Dispatchers.IO) {
            // The shared statement is acquired here and released in the finally block, so it is
            // given back even when the update throws.
            val stmt = statement.acquire()
            stmt.bindString(1, expireDate)
            // With a video flag the statement takes date, flag and id; without one it takes only
            // date and id.
            if (video == null) stmt.bindString(2, id) else {
                stmt.bindLong(2, if (video) 1 else 0)
                stmt.bindString(3, id)
            }
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                statement.release(stmt)
            }
        }

    @Test
    fun contentAnswerComesBackThroughTheScreensQueries() = runBlocking {
        // A first import inserts the one session with row id 1.
        assertEquals(listOf(1L), importContent())
        assertEquals(listOf("m1"), db.mainAppDao().getAllMainApps().map { it.id })
        val course = withContext(Dispatchers.IO) {
            assertEquals("m1", db.parentCourseDao().getById("p1")!!.parentId)
            assertEquals("m1", db.mainAppDao().findMainApp("m1")!!.id)
            db.courseDao().getCoursesByParentId("p1").single() as CourseModel
        }
        assertEquals("c1" to "m1", course.id to course.parentId)
        assertEquals(listOf("l1", "l2"), db.contentDao().getLessonsByCourse("c1").map { it.id })
        assertEquals(listOf("f1", "f2"), db.contentDao().getFlashCardsByLesson("l1").map { it.id })
        val exercise = db.contentDao().getParentExercisesWithChildren("l1").single()
        assertEquals("e1" to listOf("x1"), exercise.parent.parentExerciseId to exercise.children.map { it.exerciseId })
        val child = db.contentDao().getChildExerciseNew("e1", "x1")!!
        assertEquals(1.5f, child.parts.single().partTime)
        assertEquals("x2", db.childExerciseDao().getChildExercise("s1", "x2")!!.exercise.exerciseId)
        assertNull(db.childExerciseDao().getChildExercise("s1", "x1"))
        // the import runs again on a newer database version: kept rows are ignored, not duplicated,
        // and then updated without their seen flag
        withContext(Dispatchers.IO) { db.openHelper.writableDatabase.execSQL("update session_table set seen = 1") }
        // -1 means the session row already existed and was ignored.
        assertEquals(listOf(-1L), importContent())
        db.childExerciseDao().updateSessions(listOf(SessionUpdateModel("s1", "b1", null, null, null, null, 900, 2, "audio", "جلسه ۱", false, false, true, "")))
        val session = withContext(Dispatchers.IO) {
            db.query("select title, priceToman, `order`, isFree, seen from session_table", null).use {
                it.moveToFirst(); listOf(it.getString(0), it.getInt(1), it.getInt(2), it.getInt(3), it.getInt(4))
            }
        }
        // The update's title, price, order and isFree are stored, and seen is still 1 from above.
        assertEquals(listOf("جلسه ۱", 900, 2, 1, 1), session)
        assertEquals(2, db.contentDao().getLessonsByCourse("c1").size)
        // a lesson with more flash cards than SQLite takes variables in one statement: all of them come back
        withContext(Dispatchers.IO) {
            val sql = db.openHelper.writableDatabase
            sql.beginTransaction()
            try {
                // Values are positional, so they follow the column order of flashCard_table.
                val insert = sql.compileStatement("INSERT INTO flashCard_table VALUES (?, 'l1', 9, 0, 0, 0, 0, 0)")
                // 33000 is above SQLite's usual limit of 32766 variables in one statement. The
                // single transaction commits all the inserts at once.
                for (i in 0 until 33000) { insert.bindString(1, "many-$i"); insert.executeInsert() }
                sql.setTransactionSuccessful()
            } finally {
                sql.endTransaction()
            }
        }
        // 33000 inserted plus the 2 from the import gives 33002.
        assertEquals(33002, db.contentDao().getLessonWithCards("l1")!!.flashCards.size)
    }

    @Test
    fun unlockDatesDecideWhatTheUnblockedLessonsQueriesReturn() = runBlocking {
        importContent()
        // Nothing is unblocked straight after the import.
        assertTrue(db.contentDao().getUnblockedLessons("c1").isEmpty())
        val courseDao = db.courseDao() as CourseDaoImpl
        unlock(courseDao.updateLessonUnblock, "2999-01-01T00:00:00.000Z", "l1", video = true)
        var lessons = db.contentDao().getUnblockedLessons("c1")
        // The lesson comes back with the expiry date just written.
        assertEquals(listOf("l1" to "2999-01-01T00:00:00.000Z"), lessons.map { it.id to it.expireDate })
        assertTrue(lessons.single().unBlockedVideo)
        // the whole course, again with a date already past
        unlock(courseDao.updateCourseUnblock, "2000-01-01T00:00:00.000Z", "c1", video = false)
        lessons = db.contentDao().getUnblockedLessons("c1")
        // An expiry already past is still returned, so the date decides nothing inside this query.
        // Unlocking the course writes the date to both of its lessons.
        assertEquals(listOf("2000-01-01T00:00:00.000Z", "2000-01-01T00:00:00.000Z"), lessons.map { it.expireDate })
        assertFalse(lessons.any { it.unBlockedVideo })
        // Called on the IO dispatcher because this query is not a suspend function.
        assertEquals(2, withContext(Dispatchers.IO) { db.contentDao().getLessonByUnblocked() }.size)
        // the main screen's expiry check reads the unblocked lessons with their flash cards and cards
        val item = db.mainAppDao().getUnblockedLessons().first { it.lesson.id == "l1" }
        assertEquals(listOf("f1", "f2"), item.flashCards.map { it.flashCard.id })
        assertEquals("apple", item.flashCards.first().cards.single().backTextEn)
        // The book unlock takes no video flag. It reaches the book's session, as the query below
        // shows.
        unlock(db.bookDao().updateBookUnblock, "2999-01-01T00:00:00.000Z", "b1")
        val session = withContext(Dispatchers.IO) {
            db.query("select unblocked, expireDate from session_table where id = 's1'", null).use { it.moveToFirst(); it.getInt(0) to it.getString(1) }
        }
        assertEquals(1 to "2999-01-01T00:00:00.000Z", session)
    }

    @Test
    fun marksSeenCountsAndSeenFlags() = runBlocking {
        importContent()
        val content = db.contentDao()
        content.updateMarked("f1", true)
        content.updateFlashCardSeen(2, "f1")
        content.updateFlashCardPopUpOrder("f1", 0)
        val card = content.findFlashCard("f1")!!
        assertEquals(Triple(true, 2, 0), Triple(card.marked, card.seen, card.popUpOrder))
        assertFalse(content.findFlashCard("f2")!!.marked)
        // As the next check shows, this leaves lesson l1 marked seen.
        content.deleteFlashCardsByLesson("l1")
        assertTrue(content.getLessonById("l1")!!.seen)
        // Given an exercise id, this marks that child exercise seen.
        content.deleteFlashCard("x1")
        assertTrue(content.getChildExercises("e1").single().seen)
        withContext(Dispatchers.IO) {
            db.mainAppDao().markSeen("m1")
            db.parentCourseDao().markSeen("p1")
            db.courseDao().markSeen("c1")
            assertTrue(db.mainAppDao().findMainApp("m1")!!.seen)
            assertTrue(db.parentCourseDao().getById("p1")!!.seen)
            assertTrue(db.courseDao().getById("c1")!!.seen)
        }
    }

    @Test
    fun seenContentQueueKeepsOneRowPerIdAndSplitsByType() = runBlocking {
        val queue = db.seenContentDao()
        queue.insertSeenContent(SeenContent("f1", "flashCard"))
        queue.insertSeenContent(SeenContent("l1", "lessonVideo"))
        queue.insertSeenContent(SeenContent("f2", "flashCard"))
        // The same id with another type replaces the earlier row, so f2 is listed only under
        // marked cards.
        queue.insertSeenContent(SeenContent("f2", "markedFlashCards"))
        assertEquals(listOf(SeenContent("f1", "flashCard")), queue.getFlashCardSeenContents())
        assertEquals(listOf(SeenContent("f2", "markedFlashCards")), queue.getMarkedSeenContents())
        assertEquals(listOf(SeenContent("l1", "lessonVideo")), queue.getOtherSeenContents())
        queue.deleteSeenContent("l1")
        assertNull(queue.findSeenContent("l1"))
        assertEquals("flashCard", queue.findSeenContent("f1")!!.type)
    }

    @Test
    fun downloadStateAndSupportMessagesAreKeptByUrlAndCategory() = runBlocking {
        val downloads = db.downloadDao()
        // Progress is stored as the text given, here "5,10".
        downloads.insert(DownloadRequest.Info(url = "https://media.example/a.mp4", tempName = "a.tmp", state = DownloadStatus.RUNNING, progress = "5,10", notificationId = 7))
        val info = withContext(Dispatchers.IO) { downloads.findByUrl("https://media.example/a.mp4")!! }
        // The id is assigned on insert, so it is above 0.
        assertTrue(info.id > 0)
        assertEquals(listOf(DownloadStatus.RUNNING, "5,10", 7), listOf(info.state, info.progress, info.notificationId))
        downloads.delete("https://media.example/a.mp4")
        assertNull(withContext(Dispatchers.IO) { downloads.findByUrl("https://media.example/a.mp4") })

        val chat = db.downloadRequestDao()
        fun message(id: String, category: String, at: String) = ChatReceiveModel(id, null, "text", false, "hi $id", null, null, null, category, false, false, at)
        // Inserted out of order, to show that the read sorts them.
        chat.insertSupportMessages(listOf(message("2", "sales", "2026-01-02"), message("1", "sales", "2026-01-01"), message("3", "tech", "2026-01-01")))
        chat.insertSupportMessage(message("4", "sales", "2026-01-03"))
        // The newest message comes first within one category: 4, then 2, then 1.
        assertEquals(listOf("4", "2", "1"), chat.getSupportMessages("sales").map { it.id })
        // Clears only the sales category; tech is kept.
        chat.clearSupportTable("sales")
        assertTrue(chat.getSupportMessages("sales").isEmpty())
        assertEquals(listOf("3"), chat.getSupportMessages("tech").map { it.id })
    }
}
