package app.velroria.tasks

import app.velroria.Velroria.viewModel.PopUpSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class CourseLessonsLoadJob(
    private val popUpSettingViewModel: PopUpSettingViewModel,
    private val courseId: String

) {
    suspend operator fun invoke() {
        val result =
            popUpSettingViewModel.repository.database.chapterDao().loadLessons(courseId)
        withContext(Dispatchers.Main) {
            loadSettingsResult(popUpSettingViewModel, result)
        }
    }

    // Runs on the main thread with the lessons of the course.
    private suspend fun loadSettingsResult(
        popUpSettingViewModel: PopUpSettingViewModel,
        result: ArrayList<*>
    ) {

    }
}
