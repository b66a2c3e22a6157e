package app.velroria.tasks

import app.velroria.Velroria.viewModel.LessonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Lesson screen: the parent exercises of the current lesson, each with its child exercises, handed to
// PublishLessonListJob on the main thread.
suspend fun ParentExercisesLoader(viewModel: LessonViewModel) {
    // lesson must be set before this runs, or the !! throws. Each parent gets its children list
    // attached in place.
    val exercises = viewModel.repository.database.contentDao().getParentExercisesWithChildren(viewModel.lesson?.id!!)
        .map { it.parent.apply { childExercises = it.children } }
    withContext(Dispatchers.Main) {
        PublishLessonListJob(viewModel, exercises, null).invokeSuspend(Unit)
    }
}
