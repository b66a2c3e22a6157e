package app.velroria.tasks

import app.velroria.Velroria.viewModel.BooksViewModel

// The book screen's load: the sessions of the book the given session belongs to (BookSessionsLoader).
suspend fun SessionBookLoader(viewModel: BooksViewModel, sessionId: String) = BookSessionsLoader(viewModel, sessionId)
