package app.velroria.tasks

import app.velroria.Velroria.viewModel.SplashViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun splashLoadJob(self: SplashViewModel) {
    // collectLatest cancels handling of a list when a newer one arrives, so only the newest list
    // is sure to finish.
    self.repository.loadSplash(SplashCallback(self, 1)).collectLatest { result ->
        splashCacheCoroutine(self, result)
    }
}

// SplashObserver starts it as a coroutine block
class SplashLoadJob(private val viewModel: SplashViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = splashLoadJob(viewModel)
}

// the collector's lambda: each emitted list goes to databaseError
internal suspend fun splashCacheCoroutine(self: SplashViewModel, items: List<*>) = SplashCacheCoroutine(self, null).invoke(items, null)
