package app.velroria.Velroria.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server's splash and content-database answers, in its JSON form, parse into the app's models. */
class ServerJsonTest {

    @Test
    fun splashAnswerKeepsIdsAndEntitlements() {
        // The JSON names differ from the model names: "now" is read into nowDate, "unblockeds"
        // into unblockedData, "_id" into id, and "course"/"lesson"/"book"/"session" into courseId,
        // lessonId, bookId and sessionId.
        val json = """{"platform":"android","latestBuildNumber":12,"latestSupportBuildNumber":9,
            "storeLink":"https://store.example","directLink":"https://dl.example","first":false,"dbVer":3,
            "flag":true,"now":"2026-12-10T10:00:00.000Z","unblockeds":{
              "unblockedCourses":[{"_id":"u1","unblockedVideo":true,"course":"c1","lesson":"l1","expireDate":"2027-01-01","type":"lesson"}],
              "unblockedBooks":[{"_id":"u2","book":"b1","session":"s1","expireDate":"2027-02-01","type":"session"}]}}"""
        // A default Gson is used, so these name mappings have to come from the model classes
        // themselves.
        val splash = Gson().fromJson(json, SplashModel::class.java)
        assertEquals(9, splash.latestSupportBuildNumber)
        assertEquals("2026-12-10T10:00:00.000Z", splash.nowDate)
        assertTrue(splash.flag)
        val course = splash.unblockedData.unblockedCourses.single()
        assertEquals(listOf("u1", "c1", "l1"), listOf(course.id, course.courseId, course.lessonId))
        val book = splash.unblockedData.unblockedBooks.single()
        assertEquals(listOf("u2", "b1", "s1"), listOf(book.id, book.bookId, book.sessionId))
    }

    @Test
    fun contentDatabaseAnswerKeepsTheWholeTree() {
        // Each level holds exactly one item, so single() fails if a level parses to nothing or to
        // more than one. Each child names its parent's "_id", which lets the asserts follow the
        // chain from top to bottom.
        val json = """{"ver":3,"db":[{"_id":"m1","title":"لغات","titleEn":"Words","type":"words",
              "parentCourses":[{"_id":"p1","parent":"m1","title":"پایه","order":1,
                "courses":[{"_id":"c1","parent":"m1","parentCourse":"p1","title":"دوره","titleEn":"Course","description":"d",
                  "videoUrl":"v.mp4","order":1,"lessons":[{"_id":"l1","course":"c1","title":"درس","order":1,"isFree":true,
                    "flashCards":[{"_id":"f1","lesson":"l1","order":1,"isFree":true,
                      "cards":[{"_id":"k1","parentFlashCard":"f1","order":1,"isFree":true,"frontTextFa":"سیب","backTextEn":"apple"}]}],
                    "parentExercises":[{"_id":"e1","lesson":"l1","title":"تمرین","order":1,
                      "childExercises":[{"_id":"x1","parentExercise":"e1","order":1,
                        "parts":[{"_id":"t1","parent":"x1","order":1,"type":"text","partTime":1.5,"en":"Hi","fa":"سلام"}]}]}]}]}]}]}],
            "books":[{"_id":"b1","title":"کتاب","mediaType":"audio","grade":"one","order":1,
              "sessions":[{"_id":"s1","book":"b1","title":"جلسه","order":1,"isFree":true}]}]}"""
        val response = Gson().fromJson(json, DatabaseResponseModel::class.java)
        val mainApp = response.db.single()
        assertEquals("m1", mainApp.id)
        val parent = mainApp.parentCourses!!.single()
        assertEquals("p1" to "m1", parent.id to parent.parentId)
        val course = parent.courses!!.single()
        assertEquals(listOf("c1", "m1", "p1"), listOf(course.id, course.parentId, course.parentCourseId))
        val lesson = course.lessons!!.single()
        assertEquals("l1" to "c1", lesson.id to lesson.courseId)
        val flashCard = lesson.flashCards!!.single()
        assertEquals("f1" to "l1", flashCard.id to flashCard.lessonId)
        val card = flashCard.cards!!.single()
        assertEquals(listOf("k1", "f1", "apple"), listOf(card.id, card.flashCardId, card.backTextEn))
        val exercise = lesson.parentExercises!!.single()
        // At the exercise level, the parent's "_id" lands in parentExerciseId. The child's "_id"
        // lands in exerciseId, and its "parentExercise" lands in parentExerciseId.
        assertEquals("e1" to "l1", exercise.parentExerciseId to exercise.lessonId)
        val child = exercise.childExercises!!.single()
        assertEquals("x1" to "e1", child.exerciseId to child.parentExerciseId)
        assertEquals("t1", child.parts!!.single().id)
        val book = response.books.single()
        assertEquals("b1", book.id)
        val session = book.sessions!!.single()
        // The session keeps the book's id as the raw string, in the field named book.
        assertEquals("s1" to "b1", session.id to session.book)
        // The JSON has no "unblocked" field, so the model must come out false here.
        assertFalse(session.unblocked)
    }
}
