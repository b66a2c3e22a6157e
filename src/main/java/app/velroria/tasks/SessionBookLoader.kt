package app.velroria.tasks

import app.velroria.Velroria.viewModel.BooksViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import relation.SessionWithChildExercise

// The book screen's load: the book of the given session with all its sessions, and the session with its
// child exercises, handed to PublishBookListsJob on the main thread.
suspend fun SessionBookLoader(viewModel: BooksViewModel, sessionId: String) {
    val dao = viewModel.repository.database.childExerciseDao()
    // If there is no book for the session, nothing is published and the screen keeps what it
    // shows.
    val book = dao.getBookWithSessions(sessionId) ?: return
    // The book's sessions must include sessionId, or first throws.
    val session = SessionWithChildExercise(book.sessions.first { it.id == sessionId }, dao.getSessionChildExercises(sessionId))
    withContext(Dispatchers.Main) {
        PublishBookListsJob(viewModel, book, session, null).invokeSuspend(Unit)
    }
}
