package app.velroria.tasks

import app.velroria.Velroria.viewModel.LessonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Counts the parent exercises of a lesson (the current lesson when no id is given) and
// hands the count to LessonIndexCoroutine on the main thread.
suspend fun LessonExerciseCountLoader(viewModel: LessonViewModel, id: String?) {
    // With no id and no current lesson, !! throws NullPointerException before the repository is
    // queried.
    val lessonId = id ?: viewModel.lesson?.id!!
    val count = viewModel.repository.getParentExerciseCount(lessonId)
    withContext(Dispatchers.Main) {
        LessonIndexCoroutine(viewModel, count, null).invokeSuspend(Unit)
    }
}
