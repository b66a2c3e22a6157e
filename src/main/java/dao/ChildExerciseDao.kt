package dao

import app.velroria.Velroria.model.exercise.ChildExerciseModel
import app.velroria.Velroria.model.exercise.ChildExercisePart
import app.velroria.Velroria.model.session.SessionModel
import app.velroria.Velroria.model.session.SessionUpdateModel
import exercise.ChildExerciseData
import relation.BookWithSessions

// Room DAO of session_table, childExercise_table and childExercisePart_table,
// implemented by app.velroria.dao.ChildExerciseDao.
interface ChildExerciseDao {
    // INSERT OR IGNORE; the row ids, -1 where the row was already there
    suspend fun insertSessions(sessions: List<SessionModel>): List<Long>

    suspend fun insertSession(session: SessionModel)

    suspend fun updateSessions(sessions: List<SessionUpdateModel>)

    suspend fun insertChildExercises(exercises: List<ChildExerciseModel>)

    suspend fun insertParts(parts: List<ChildExercisePart>)

    // a child exercise of a session, with its parts
    suspend fun getChildExercise(sessionId: String, exerciseId: String): ChildExerciseData?

    // the child exercises of a session (the child exercise screen's list)
    suspend fun getSessionChildExercises(sessionId: String): List<ChildExerciseModel>

    // a book, or the book of a session (by the session's id), with all the book's sessions
    suspend fun getBookWithSessions(sessionId: String): BookWithSessions?

    // the books (book_table): stored by the splash's database import, listed by the books screen
    suspend fun insertBooks(books: List<app.velroria.Velroria.model.book.BookModel>)

    suspend fun getBooks(): List<app.velroria.Velroria.model.book.BookModel>
}
