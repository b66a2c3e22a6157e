package dao

import relation.BookWithSessions

// Room DAO of book_table (with the books' sessions), implemented by app.velroria.dao.SessionDao.
interface SessionDao {
    // the book of a session, with all the book's sessions
    suspend fun getBookWithSessions(sessionId: String): BookWithSessions?
}
