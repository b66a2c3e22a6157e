package app.velroria.tasks

import app.velroria.Velroria.viewModel.BooksViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.velroria.Velroria.model.session.SessionModel

// Loads the sessions of a book and hands them to BooksListCoroutine on the main thread.
suspend fun BookSessionsLoader(viewModel: BooksViewModel, id: String) {
    val sessions = viewModel.repository.getSessions(id)
    // Loading stays on the caller's dispatcher; only the hand-off of the list, empty or not, moves
    // to the main thread.
    withContext(Dispatchers.Main) {
        BooksListCoroutine(viewModel, sessions)
    }
}

fun BooksListCoroutine(viewModel: BooksViewModel, books: List<SessionModel>) = BooksListCoroutine(viewModel, books, null).invokeSuspend(Unit)
