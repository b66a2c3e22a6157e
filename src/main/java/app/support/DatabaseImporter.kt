package app.support

import android.util.Log
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.helpers.DatabaseImporterInsertCachedLastSeenContentsTypeTokenClosure
import app.velroria.Velroria.model.ContentSeenResponseModel
import app.velroria.Velroria.model.DatabaseResponseModel
import app.velroria.Velroria.model.FlashCardSeenResponseModel
import app.velroria.Velroria.view.SplashActivity
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The splash screen's database import (SplashObserver stage 3): the server's content dump replaces the
 * stored content, the user's seen contents and flash-card counts from the server are marked on it, and
 * the seen contents not sent to the server yet are kept across the import.
 */
class DatabaseImporter(
    private val activity: SplashActivity,
    private val response: DatabaseResponseModel,
    private val seenContents: List<*>,
    private val flashCardSeens: List<*>,
) {
    /**
     * Read from the activity on each use.
     */
    private val database get() = activity.db

    // ImportBlock: the queue of seen contents waiting for the server, saved before the tables are emptied
    suspend fun cacheLastSeenContents() {
        // Must run before import(), which clears these rows. The JSON replaces any earlier cache.
        val dao = database.seenContentDao()
        val waiting = dao.getOtherSeenContents() + dao.getFlashCardSeenContents() + dao.getMarkedSeenContents()
        activity.getStorage().putString(CACHED_SEEN_CONTENTS, Gson().toJson(waiting))
    }

    // ImportWorker: the import itself, then the splash goes on (ImportState.End)
    suspend fun import() {
        // Room forbids clearAllTables on the main thread, so this runs on IO through ImportWorker.
        database.clearAllTables()
        // Order matters here. Seen marks update rows that must already exist, and the cached queue
        // goes in after the clear.
        insertContent()
        markSeenContents()
        insertCachedLastSeenContents()
        Log.d("DatabaseImporter", "database version ${response.ver} imported")
        withContext(Dispatchers.Main) { activity.importState.value = ImportState.End }
    }

    private suspend fun insertContent() {
        val mainApps = response.db
        database.mainAppDao().insertMainApps(mainApps)
        // Null child lists count as empty at every level.
        val parentCourses = mainApps.flatMap { it.parentCourses.orEmpty() }
        database.parentCourseDao().insertParentCourses(parentCourses)
        // Courses come both straight from main apps and from their parent courses.
        val courses = mainApps.flatMap { it.courses.orEmpty() } + parentCourses.flatMap { it.courses.orEmpty() }
        database.courseDao().insertCourses(courses)
        val lessons = courses.flatMap { it.lessons.orEmpty() }
        database.contentDao().insertLessons(lessons)
        val flashCards = lessons.flatMap { it.flashCards.orEmpty() }
        database.contentDao().insertFlashCards(flashCards)
        database.contentDao().insertCards(flashCards.flatMap { it.cards.orEmpty() })
        val parentExercises = lessons.flatMap { it.parentExercises.orEmpty() }
        parentExercises.forEach { database.contentDao().insertParentExercise(it) }
        database.childExerciseDao().insertBooks(response.books)
        val sessions = response.books.flatMap { it.sessions.orEmpty() }
        database.childExerciseDao().insertSessions(sessions)
        // Child exercises come from parent exercises and from book sessions alike.
        val childExercises = parentExercises.flatMap { it.childExercises.orEmpty() } +
            sessions.flatMap { it.childExercises.orEmpty() }
        database.childExerciseDao().insertChildExercises(childExercises)
        database.childExerciseDao().insertParts(childExercises.flatMap { it.parts.orEmpty() })
    }

    // what the user has seen on the server: contents by their type, flash cards with their counts
    private suspend fun markSeenContents() {
        // Elements of other types are skipped.
        for (seen in seenContents.filterIsInstance<ContentSeenResponseModel>()) {
            for (item in seen.items) {
                // Compared in lower case, so MainApp and mainapp match; unknown types are ignored.
                when (seen.itemType.lowercase()) {
                    "mainapp" -> database.mainAppDao().markSeen(item.id)
                    "parentcourse" -> database.parentCourseDao().markSeen(item.id)
                    "course" -> database.courseDao().markSeen(item.id)
                    "lesson" -> database.contentDao().deleteFlashCardsByLesson(item.id)
                    "childexercise" -> database.contentDao().deleteFlashCard(item.id)
                }
            }
        }
        for (seen in flashCardSeens.filterIsInstance<FlashCardSeenResponseModel>()) {
            database.contentDao().updateFlashCardSeen(seen.count, seen.card)
        }
    }

    private suspend fun insertCachedLastSeenContents() {
        // With no cache, there is nothing to restore.
        val json = activity.getStorage().getString(CACHED_SEEN_CONTENTS, null) ?: return
        val cached: Collection<SeenContent> = Gson().fromJson(json, DatabaseImporterInsertCachedLastSeenContentsTypeTokenClosure().type)
        cached.forEach { database.seenContentDao().insertSeenContent(it) }
        // Cleared only after every row is inserted, so a failure midway keeps the cache for the
        // next import.
        activity.getStorage().putString(CACHED_SEEN_CONTENTS, null)
    }

    companion object {
        const val CACHED_SEEN_CONTENTS = "cachedLastSeenContents"
    }
}

// runBlocking block of SplashObserver: keeps the seen contents not sent yet
class ImportBlock(private val importer: DatabaseImporter) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored.
     */
    constructor(importer: DatabaseImporter, completion: Continuation<*>?) : this(importer)

    override suspend fun invoke(scope: CoroutineScope) = importer.cacheLastSeenContents()
}

// the import, on the IO dispatcher (SplashObserver)
class ImportWorker(private val importer: DatabaseImporter) : suspend (CoroutineScope) -> Unit {
    constructor(importer: DatabaseImporter, completion: Continuation<*>?) : this(importer)

    override suspend fun invoke(scope: CoroutineScope) = importer.import()
}

// runs the block to its end on the calling thread (SplashObserver caches the seen contents before the import)
fun runImportBlock(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) = runBlocking(context, block)
