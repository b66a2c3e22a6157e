package app.velroria.tasks

import app.velroria.Velroria.viewModel.SplashViewModel
import kotlinx.coroutines.CoroutineScope

// Whether the content database already holds the main apps (SplashNavigationJob's withContext block).
class MainAppExistsChecker(private val viewModel: SplashViewModel) : suspend (CoroutineScope) -> Boolean {
    /**
     * This is true when at least one main app is stored; an empty table gives false.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        viewModel.repository.database.mainAppDao().getAllMainApps().isNotEmpty()
}
