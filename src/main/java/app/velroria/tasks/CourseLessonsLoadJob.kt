/*
 * Loads a course's lessons from the local database on the caller's dispatcher, then switches to
 * the main thread to publish only the LessonModel entries into the view model's settingsExtra.
 */
package app.velroria.tasks

import app.velroria.Velroria.viewModel.PopUpSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import app.velroria.Velroria.model.lesson.LessonModel
import kotlin.coroutines.Continuation

class CourseLessonsLoadJob(
    private val popUpSettingViewModel: PopUpSettingViewModel,
    private val courseId: String

) : suspend (CoroutineScope) -> Unit {
    // PopUpSpinnerListener starts it as a coroutine block
    constructor(popUpSettingViewModel: PopUpSettingViewModel, courseId: String, completion: Continuation<*>?) :
        this(popUpSettingViewModel, courseId)

    /**
     * When started as a coroutine block, the scope is ignored and the work goes to the no-argument
     * invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val result =
            popUpSettingViewModel.repository.database.contentDao().loadLessons(courseId)
        withContext(Dispatchers.Main) {
            loadSettingsResult(popUpSettingViewModel, result)
        }
    }

    // Runs on the main thread with the lessons of the course.
    private suspend fun loadSettingsResult(
        popUpSettingViewModel: PopUpSettingViewModel,
        result: ArrayList<*>
    ) {
        // The DAO returns an untyped ArrayList, so any element that is not a LessonModel is
        // dropped. An empty result publishes an empty list.
        popUpSettingViewModel.settingsExtra.value = result.filterIsInstance<LessonModel>()

    }
}
