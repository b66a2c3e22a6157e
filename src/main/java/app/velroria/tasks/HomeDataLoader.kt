package app.velroria.tasks

import app.velroria.Velroria.viewModel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.velroria.Velroria.model.mainApp.MainAppModel

class HomeDataLoader(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        val lessons = viewModel.repository.database.bookmarkDao().getAllMainApps()
        withContext(Dispatchers.Main) {
            HomeSetListCoroutine(viewModel, lessons)
        }
    }
}

fun HomeSetListCoroutine(viewModel: HomeViewModel, items: List<MainAppModel>) = HomeSetListCoroutine(viewModel, items, null).invokeSuspend(Unit)
