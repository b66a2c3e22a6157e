package app.velroria.tasks

import app.velroria.Velroria.model.session.SessionModel
import app.velroria.Velroria.viewModel.BooksViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes the given sessions, then hands the number of changed rows to BooksIndexCoroutine
// on the main thread.
suspend fun BookSessionsInserter(viewModel: BooksViewModel, result: List<SessionModel>) {
    val count = viewModel.repository.updateSessions(result)
    withContext(Dispatchers.Main) {
        BooksIndexCoroutine(viewModel, count)
    }
}
