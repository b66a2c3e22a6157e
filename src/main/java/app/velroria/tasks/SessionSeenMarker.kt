package app.velroria.tasks

import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.model.session.SessionModel
import app.velroria.Velroria.viewModel.BooksViewModel

// Marks a session that was not seen yet as seen and records it as seen content.
suspend fun SessionSeenMarker(viewModel: BooksViewModel, session: SessionModel) {
    // The seen flag comes from the passed model, not from a fresh repository read.
    if (!session.seen) {
        viewModel.repository.deleteSeenContent(session.id)
        viewModel.repository.insertSeenContent(
            SeenContent(
                session.id,
                "session"
            )
        )
    }
}
