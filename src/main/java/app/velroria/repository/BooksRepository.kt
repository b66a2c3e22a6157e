package app.velroria.repository

import app.velroria.Velroria.api.ApiService
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.model.session.SessionModel
import app.velroria.Velroria.model.session.SessionUpdateModel

/** The books screen's data: a book's sessions in the database, their unlock state from the server, seen sessions. */
class BooksRepository(
    @JvmField val api: ApiService,
    @JvmField val database: AppDatabase,
) {

    // the sessions of a book, in their order
    suspend fun getSessions(bookId: String): List<SessionModel> =
        database.childExerciseDao().getBookWithSessions(bookId)?.sessions.orEmpty().sortedBy { it.order }

    // the sessions the server sent (prices, unlock state) written over the stored ones; the number written
    suspend fun updateSessions(sessions: List<SessionModel>): Int {
        // Only these fields are written over; any other columns of the stored sessions are kept.
        database.childExerciseDao().updateSessions(sessions.map {
            SessionUpdateModel(
                it.id, it.book, it.videoUrl, it.voiceUrl, it.hintVideoUrl, it.hintAudioUrl, it.priceToman,
                it.order, it.mediaType, it.title, it.isFreeBook, it.unblocked, it.isFree, it.expireDate
            )
        })
        // This is the number of sessions passed in, not the number of rows the DAO changed.
        return sessions.size
    }

    suspend fun insertSeenContent(content: SeenContent) = database.seenContentDao().insertSeenContent(content)

    /**
     * A missing book gives an empty list from getSessions; deleting an id that is not stored is
     * left to the DAO.
     */
    suspend fun deleteSeenContent(id: String) = database.seenContentDao().deleteSeenContent(id)
}
