package app.velroria.tasks

import app.velroria.Velroria.viewModel.SplashViewModel
import kotlinx.coroutines.flow.collectLatest

// Starts the splash data flow; reported errors put their status code into databaseResult,
// and each emitted value goes to SplashListCoroutine.
suspend fun SplashInitializer(viewModel: SplashViewModel) {
    val repository = viewModel.repository
    val flow = repository.fetchAndCollectFlow { statusCode, _ -> viewModel.databaseResult.value = statusCode }
    flow.collectLatest {
        SplashListCoroutine(viewModel, it)
    }

}
