package app.velroria.tasks

import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.viewModel.CourseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LessonListInsertJob(
    private val courseViewModel: CourseViewModel,
    private val lessons: List<LessonModel?>
) {

    suspend operator fun invoke() {
        val r = (courseViewModel.repository.database as AppDatabase).chapterDao().updateLessons(lessons)
        withContext(Dispatchers.Main) {
            insertCourseLessons(courseViewModel, r)
        }
    }

    // Runs on the main thread with the result of the lesson update.
    private suspend fun insertCourseLessons(courseViewModel: CourseViewModel, result: Int) {
    }
}
