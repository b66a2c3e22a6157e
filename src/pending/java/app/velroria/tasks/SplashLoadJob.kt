package app.velroria.tasks

import app.velroria.Velroria.viewModel.SplashViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun splashLoadJob(self: SplashViewModel) {
    self.repository.loadSplash(SplashCallback(self, 1)).collectLatest { result ->
        splashCacheCoroutine(self, result)
    }
}
