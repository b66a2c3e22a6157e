package app.velroria.tasks

import app.velroria.Velroria.viewModel.BooksViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import relation.SessionWithChildExercise

// Book screen: the session to play with its child exercises, and its book with all the book's sessions (for
// next and previous), handed to PublishBookListsJob on the main thread.
suspend fun SessionBookLoader(viewModel: BooksViewModel, sessionId: String) {
    val database = viewModel.repository.database
    val book = database.sessionDao().getBookWithSessions(sessionId)
    val session = book?.sessions?.firstOrNull { it.id == sessionId }
        ?.let { SessionWithChildExercise(it, database.searchDao().getSessionChildExercises(sessionId)) }
    withContext(Dispatchers.Main) {
        PublishBookListsJob(viewModel, book, session, null).invokeSuspend(Unit)
    }
}
