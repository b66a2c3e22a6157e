package dao

import app.velroria.Velroria.data.entity.SeenContent

// Room DAO of seen_content, the queue of seen content waiting to be sent to the server;
// implemented by app.velroria.dao.SeenContentDao.
interface SeenContentDao {
    suspend fun insertSeenContent(seenContent: SeenContent)

    suspend fun deleteSeenContent(id: String)

    suspend fun findSeenContent(id: String): SeenContent?

    // type 'flashCard'
    suspend fun getFlashCardSeenContents(): List<SeenContent>

    // type 'markedFlashCards'
    suspend fun getMarkedSeenContents(): List<SeenContent>

    // every other type
    suspend fun getOtherSeenContents(): List<SeenContent>
}
