package app.velroria.tasks

import app.velroria.Velroria.viewModel.HomeViewModel
import app.support.ApiController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun homeLoadJob(self: HomeViewModel, apiController: ApiController) {
    val model = self.repository.findMainAppModel(apiController)
    withContext(Dispatchers.Main) {
        homeModelCoroutine(self, model)
    }
}
