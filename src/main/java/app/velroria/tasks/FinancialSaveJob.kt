/*
 * Writes a list of lessons through the content DAO, then hands the Int that write returns to
 * FinancialIndexCoroutine on the main dispatcher. The class wraps the same call as a suspend block
 * taking a scope.
 */
package app.velroria.tasks

import app.velroria.Velroria.viewModel.FinancialViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.velroria.Velroria.model.lesson.LessonModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun financialSaveJob(self: FinancialViewModel, data: List<LessonModel>) {
    val r = self.repository.database.contentDao().updateLessons(data)
    // Only the follow-up runs on Main, and only after the write has returned.
    withContext(Dispatchers.Main) {
        financialIndexCoroutine(self,r)
    }
}

// FinancialCallback starts the write as a coroutine block
class FinancialSaveJob(
    private val viewModel: FinancialViewModel,
    private val data: List<LessonModel>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = financialSaveJob(viewModel, data)
}

internal fun financialIndexCoroutine(self: FinancialViewModel, rows: Int) = FinancialIndexCoroutine(self, rows, null).invokeSuspend(Unit)
