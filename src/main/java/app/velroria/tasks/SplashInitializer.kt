package app.velroria.tasks

import app.velroria.Velroria.viewModel.SplashViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Starts the splash data flow; reported errors put their status code into databaseResult,
// and each emitted value goes to SplashListCoroutine.
suspend fun SplashInitializer(viewModel: SplashViewModel) {
    val repository = viewModel.repository
    // The error callback only stores the status code; its second argument is ignored.
    val flow = repository.fetchAndCollectFlow { statusCode, _ -> viewModel.databaseResult.value = statusCode }
    // Unlike the other tasks, this hand-off has no switch to the main thread, and a newer emission
    // cancels a still-running one.
    flow.collectLatest {
        SplashListCoroutine(viewModel, it)
    }

}

// SplashObserver starts it as a coroutine block
class SplashInitializer(private val viewModel: SplashViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SplashInitializer(viewModel)
}

// the collector's lambda: each emitted list goes to databaseStatus
suspend fun SplashListCoroutine(viewModel: SplashViewModel, items: List<*>) = SplashListCoroutine(viewModel, null).invoke(items, null)
