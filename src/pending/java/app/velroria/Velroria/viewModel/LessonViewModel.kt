package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.velroria.Velroria.model.lesson.LessonModel
import data.LessonRepository
import app.velroria.tasks.LessonByIdLoadJob
import app.velroria.tasks.ListResponseCallback
import app.velroria.tasks.ParentExercisesLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LessonViewModel(private val repository: LessonRepository) : ViewModel() {

    var lesson: LessonModel? = null
    val loading = MutableLiveData<Boolean>()
    val lessons = MutableLiveData<ArrayList<LessonListDao>?>()
    val lessonsError = MutableLiveData<String?>()
    val lessonDetail = MutableLiveData<ArrayList<LessonDetailData>?>()
    val lessonDetailError = MutableLiveData<String?>()
    val lessonStatus = MutableLiveData<String>()
    val lessonExtra = MutableLiveData<String?>()
    val lessonItems = MutableLiveData<ArrayList<LessonListDao>>()
    val lessonItemsError = MutableLiveData<String?>()
    val lessonProgress = MutableLiveData<ArrayList<LessonProgressDao>?>()
    val lessonProgressError = MutableLiveData<String?>()
    val lessonResult = MutableLiveData<ArrayList<CorrectAnswerData>?>()


    fun loadLessons() {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            LessonByIdLoadJob(this@LessonViewModel)
        }
        loading.value = false
    }

    fun loadLessonsByCourse(courseId: String) {
        val request = "https://learnapp.example/api/v1/user/mainapp/course/lesson?courseId=$courseId"
        repository.api.getLessonsByCourse(request).enqueue(ListResponseCallback(this, 2))
    }

    fun loadLessonDetail() {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            ParentExercisesLoader(this@LessonViewModel)
        }
        loading.value = false
    }
}
