package app.velroria.tasks

import app.velroria.Velroria.viewModel.FinancialViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun financialSaveJob(self: FinancialViewModel, data: List<FinancialItem>) {
    val r = self.repository.database.chapterDao().updateLessons(data)
    withContext(Dispatchers.Main) {
        financialIndexCoroutine(self,r)
    }
}
