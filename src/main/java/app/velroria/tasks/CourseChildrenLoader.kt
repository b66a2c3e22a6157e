package app.velroria.tasks

import app.velroria.Velroria.viewModel.CourseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Course screen: the parent courses (parts) of a main-app item, handed to PublishCourseListJob on the main thread.
suspend fun CourseChildrenLoader(viewModel: CourseViewModel, parent: String) {
    // The read runs on the caller's dispatcher; only the handover is moved to the main thread.
    val parts = viewModel.repository.database.parentCourseDao().getByParentId(parent)
    withContext(Dispatchers.Main) {
        PublishCourseListJob(viewModel, parts, null).invokeSuspend(Unit)
    }
}
