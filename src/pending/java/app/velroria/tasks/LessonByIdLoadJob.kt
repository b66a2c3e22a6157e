package app.velroria.tasks

import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.viewModel.LessonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import relations.LessonWithCards

class LessonByIdLoadJob(
    private val lessonViewModel: LessonViewModel,
) {


    suspend operator fun invoke() {
        val result = (lessonViewModel.repository.database as AppDatabase).chapterDao()
            .getLessonWithCards(lessonViewModel.lesson?.id!!)
        withContext(Dispatchers.Main) {
            loadLessonResult(lessonViewModel, result)
        }
    }

    // Runs on the main thread with the loaded lesson, or null when no lesson has that id.
    private suspend fun loadLessonResult(
        lessonViewModel: LessonViewModel,
        result: LessonWithCards?
    ) {
    }
}
