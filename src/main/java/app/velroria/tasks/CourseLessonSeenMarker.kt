package app.velroria.tasks

import app.velroria.Velroria.viewModel.CourseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import u2.VideoOwnerType

// Marks the content as seen according to its type, then runs CourseUpdateCoroutine on the
// main thread.
suspend fun CourseLessonSeenMarker(
    viewModel: CourseViewModel,
    lessonId: String,
    contentType: VideoOwnerType
) {
    viewModel.repository.markLessonSeen(lessonId, contentType)
    // This runs only after markLessonSeen returns; if that call throws, no update is posted.
    withContext(Dispatchers.Main) {
        CourseUpdateCoroutine(viewModel, contentType)
    }
}

fun CourseUpdateCoroutine(viewModel: CourseViewModel, contentType: VideoOwnerType) =
    CourseUpdateCoroutine(viewModel, contentType, null).invokeSuspend(Unit)
