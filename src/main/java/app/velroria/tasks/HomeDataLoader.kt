/*
 * Attaches each main app's courses to it, then publishes the list on the main dispatcher through
 * HomeSetListCoroutine. An app's courses are found by fetching its parent courses and joining the
 * courses under each one.
 */
package app.velroria.tasks

import app.velroria.Velroria.viewModel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.velroria.Velroria.model.mainApp.MainAppModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel

class HomeDataLoader(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        val mainApps = viewModel.repository.database.mainAppDao().getAllMainApps()
        val database = viewModel.repository.database // each item's courses, which its box counts (updateView)
        // For example, an app with two parent courses that hold 3 and 0 courses gets a list of 3.
        // The cast throws if a row is not a ParentCourseModel.
        mainApps.forEach { item -> item.courses = database.parentCourseDao().getByParentId(item.id).flatMap { database.courseDao().getCoursesByParentId((it as ParentCourseModel).id) } }
        withContext(Dispatchers.Main) {
            HomeSetListCoroutine(viewModel, mainApps)
        }
    }
}

fun HomeSetListCoroutine(viewModel: HomeViewModel, items: List<MainAppModel>) = HomeSetListCoroutine(viewModel, items, null).invokeSuspend(Unit)
