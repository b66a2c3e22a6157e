package app.velroria.tasks

import app.velroria.Velroria.viewModel.BooksViewModel
import retrofit2.Callback

// The name CheckOutBookDialog gives ListResponseCallback's book kind (0: the bought sessions are written
// through BookSessionsInserter).
class BooksCallback<T>(viewModel: BooksViewModel, kind: Int) :
    @Suppress("UNCHECKED_CAST") Callback<T> by (ListResponseCallback<T>(viewModel, kind) as Callback<T>)
