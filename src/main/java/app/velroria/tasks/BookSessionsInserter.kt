package app.velroria.tasks

import app.velroria.Velroria.model.session.SessionModel
import app.velroria.Velroria.viewModel.BooksViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Writes the given sessions, then hands the number of changed rows to BooksIndexCoroutine
// on the main thread.
suspend fun BookSessionsInserter(viewModel: BooksViewModel, result: List<SessionModel>) {
    val count = viewModel.repository.updateSessions(result)
    // The write runs on the caller's dispatcher; only handing the changed-row count to
    // BooksIndexCoroutine moves to the main thread.
    withContext(Dispatchers.Main) {
        BooksIndexCoroutine(viewModel, count)
    }
}

// ListResponseCallback starts the write as a coroutine block
class BookSessionsInserter(
    private val viewModel: BooksViewModel,
    private val result: List<SessionModel>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the write runs in whatever context launches this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = BookSessionsInserter(viewModel, result)
}

fun BooksIndexCoroutine(viewModel: BooksViewModel, index: Int) = BooksIndexCoroutine(viewModel, index, null).invokeSuspend(Unit)
