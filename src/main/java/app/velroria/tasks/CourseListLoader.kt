package app.velroria.tasks

import app.velroria.Velroria.viewModel.CourseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Course screen: the courses of a parent course, handed to PublishCoursesJob on the main thread.
suspend fun CourseListLoader(viewModel: CourseViewModel, parent: String) {
    // The read runs on the caller's dispatcher; only the handover is moved to the main thread.
    val courses = viewModel.repository.database.courseDao().getCoursesByParentId(parent)
    withContext(Dispatchers.Main) {
        PublishCoursesJob(viewModel, courses, null).invokeSuspend(Unit)
    }
}
