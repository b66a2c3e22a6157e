package app.velroria.tasks

import app.support.SingleUseValue
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.viewModel.CourseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the lessons through the content DAO, then hands its Int result to the view model on the
 * main thread.
 */
class LessonListInsertJob(
    private val courseViewModel: CourseViewModel,
    private val lessons: List<LessonModel?>
) : suspend (CoroutineScope) -> Unit {
    // ListResponseCallback starts it as a coroutine block
    constructor(courseViewModel: CourseViewModel, lessons: List<LessonModel?>, completion: Continuation<*>?) :
        this(courseViewModel, lessons)

    /**
     * The scope is unused; both entry points run the same body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The list goes to updateLessons as given, null entries included.
        val updatedRows = courseViewModel.repository.database.contentDao().updateLessons(lessons)
        withContext(Dispatchers.Main) {
            insertCourseLessons(courseViewModel, updatedRows)
        }
    }

    // Runs on the main thread with the result of the lesson update.
    private suspend fun insertCourseLessons(courseViewModel: CourseViewModel, result: Int) {
        courseViewModel.progressError.value = SingleUseValue(result) // the checkout's signal that the lessons are reloaded, taken once
    }
}
