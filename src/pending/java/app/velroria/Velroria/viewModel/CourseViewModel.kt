package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.velroria.Velroria.model.CourseAdapterProgressModel
import app.velroria.tasks.CourseChildrenLoader
import app.velroria.tasks.CourseLessonSeenMarker
import app.velroria.tasks.CourseLessonsLoader
import app.velroria.tasks.CourseListLoader
import app.velroria.tasks.CourseProgressLoader
import app.database.dao.CourseRepository
import support.CourseDetailRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CourseViewModel(private val repository: CourseRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val courses = MutableLiveData<ArrayList<CourseListData>?>()
    val courseParts = MutableLiveData<ArrayList<CoursePartDao>?>()
    val courseDetail = MutableLiveData<ArrayList<CourseDetailDao>?>()
    val courseError = MutableLiveData<String?>()
    val progress = MutableLiveData<ArrayList<CourseProgressData>?>()
    val progressError = MutableLiveData<String?>()
    val courseStatus = MutableLiveData<String>()
    val courseItems = MutableLiveData<ArrayList<CourseItemDao>?>()
    val courseItemsError = MutableLiveData<String?>()
    val courseExtra = MutableLiveData<String?>()

    fun loadCourses(parent: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) { CourseListLoader(this@CourseViewModel, parent) }
        loading.value = false
    }

    fun loadCourseProgress(courseId: String, checkLimit: Boolean, model: CourseAdapterProgressModel?) {
        if (!checkLimit)
            loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            CourseProgressLoader(this@CourseViewModel, courseId, checkLimit, model)
        }
    }
    fun loadCourseList(parent: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) { CourseLessonsLoader(this@CourseViewModel, parent) }
        loading.value = false
    }
    fun loadCourseParts(parent: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) { CourseChildrenLoader(this@CourseViewModel, parent) }
        loading.value = false
    }
    fun loadCourseDetail(id: String, request: CourseDetailRequest?) : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            CourseLessonSeenMarker(this@CourseViewModel, id, request)
        }
    }
}
