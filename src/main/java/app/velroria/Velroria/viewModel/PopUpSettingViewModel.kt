package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.model.mainApp.MainAppModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel
import app.velroria.tasks.LoadUnblockedLessonsJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.velroria.repository.FlashCardRepository

class PopUpSettingViewModel(@JvmField val repository: FlashCardRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val settings = MutableLiveData<List<MainAppModel>>()
    val settingsError = MutableLiveData<List<ParentCourseModel>>()
    val settingsStatus = MutableLiveData<List<CourseModel>>()
    val settingsExtra = MutableLiveData<List<LessonModel>>()
    val settingsItems = MutableLiveData<List<*>>()
    val settingsItemsError = MutableLiveData<Boolean>()
    val settingsResult = MutableLiveData<Boolean>()

    // the lists as the loaders post them: the packages with unblocked lessons (LoadUnblockedLessonsJob)
    // and the courses of a parent course (PopUpSettingListCoroutine)
    @JvmField val unblockedMainApps = settings
    @JvmField val settingList = settingsStatus

    fun loadUnblockedLessons() {
        // The job is cast to the launch block type and run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = LoadUnblockedLessonsJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    // the service was stopped: the lists are read again when the screen is opened
    fun clearData() {
        // Both flags are set with value, so call this on the main thread.
        settingsResult.value = false
        settingsItemsError.value = false
    }
}
