package app.database.dao

import app.velroria.Velroria.api.ApiService
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.storage.UserDataHandler
import app.velroria.sync.SyncUtils
import u2.VideoOwnerType

/**
 * The course screens' server and database (api, database), and the profile screens' server and
 * stored user data (api, userDataHandler).
 */
class CourseRepository(@JvmField val api: ApiService) {
    /**
     * Only the one its constructor sets is initialized; reading the other throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: AppDatabase
    lateinit var userDataHandler: UserDataHandler

    constructor(api: ApiService, database: AppDatabase) : this(api) {
        this.database = database
    }

    constructor(api: ApiService, userDataHandler: UserDataHandler) : this(api) {
        this.userDataHandler = userDataHandler
    }

    // a watched intro video: the main-app item or the lesson is marked seen, and the server is told
    suspend fun markLessonSeen(id: String, owner: VideoOwnerType) {
        // Uses database, so this repository must be built with the AppDatabase constructor.
        val content = when (owner) {
            VideoOwnerType.MainApp -> {
                database.mainAppDao().markSeen(id)
                SeenContent(id, "mainVideo")
            }
            VideoOwnerType.Lesson -> {
                // A lesson gets no seen flag here: its flash cards are deleted instead.
                database.contentDao().deleteFlashCardsByLesson(id)
                SeenContent(id, "lessonVideo")
            }
        }
        // The row is stored locally first, then passed to the sync.
        database.seenContentDao().insertSeenContent(content)
        SyncUtils.syncSeenContent(api, database, content)
    }
}
