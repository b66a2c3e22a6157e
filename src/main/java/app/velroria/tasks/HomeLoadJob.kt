/*
 * Looks up a MainAppModel for a HomeItemType through the repository, then passes it to
 * HomeModelCoroutine on the main dispatcher. HomeLoadJob is a public alias of the same call.
 */
package app.velroria.tasks

import app.velroria.Velroria.viewModel.HomeViewModel
import types.HomeItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.velroria.Velroria.model.mainApp.MainAppModel

internal suspend fun homeLoadJob(self: HomeViewModel, apiController: HomeItemType) {
    val model = self.repository.findMainAppModel(apiController)
    // A null model is still forwarded, because nothing here checks it.
    withContext(Dispatchers.Main) {
        homeModelCoroutine(self, model)
    }
}

// the name HomeViewModel calls it by
suspend fun HomeLoadJob(self: HomeViewModel, apiController: HomeItemType) = homeLoadJob(self, apiController)

internal fun homeModelCoroutine(self: HomeViewModel, model: MainAppModel?) = HomeModelCoroutine(self, model, null).invokeSuspend(Unit)
