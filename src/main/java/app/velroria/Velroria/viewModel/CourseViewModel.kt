package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.velroria.Velroria.model.CourseAdapterProgressModel
import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.mainApp.MainAppModel
import data.CourseContent
import app.velroria.tasks.CourseChildrenLoader
import app.velroria.tasks.CourseLessonSeenMarker
import app.velroria.tasks.CourseLessonsLoader
import app.velroria.tasks.CourseListLoader
import app.velroria.tasks.CourseProgressLoader
import app.database.dao.CourseRepository
import app.support.SingleUseValue
import app.velroria.Velroria.model.parentCourse.ParentCourseModel
import app.velroria.Velroria.model.lesson.LessonModel
import u2.VideoOwnerType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The loaders receive this view model and post into its fields, so renaming a field changes what
 * they reach.
 */
class CourseViewModel(@JvmField val repository: CourseRepository) : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
    val courses = MutableLiveData<List<CourseModel>?>()
    val courseParts = MutableLiveData<List<ParentCourseModel>?>()
    val courseDetail = MutableLiveData<MainAppModel?>()
    /**
     * This is a getter, so it always returns the courseList object itself, never a copy.
     */
    val courseError get() = courseList // the course's lessons (CourseIndexObserver 5)
    val progress = MutableLiveData<ArrayList<CourseModel>?>()
    @JvmField
    val progressError = MutableLiveData<SingleUseValue<Int>>()
    /**
     * This is a getter for courseResumeProgress, so both names give one LiveData.
     */
    val courseStatus get() = courseResumeProgress // the course's progress (CourseIndexObserver 4)
    val courseItems = MutableLiveData<ArrayList<LessonModel>?>()
    // a failed request's status code (MediaByteArrayCallback)
    @JvmField
    val courseItemsError = MutableLiveData<Int>()
    // the owner of the intro video just marked seen (CourseUpdateCoroutine)
    @JvmField
    val courseExtra = MutableLiveData<CourseContent>()

    // what the course tasks post: the courses and their header items (Course*ListCoroutine), a course's progress
    @JvmField
    val courseList = MutableLiveData<List<*>>()

    @JvmField
    val headerList = MutableLiveData<List<*>>()

    @JvmField
    val courseResumeProgress = MutableLiveData<Double>()

    @JvmField
    val courseProgress = MutableLiveData<CourseAdapterProgressModel>()

    fun loadCourses(parent: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) { CourseListLoader(this@CourseViewModel, parent) }
        loading.value = false
    }

    fun loadCourseProgress(courseId: String, checkLimit: Boolean, model: CourseAdapterProgressModel?) {
        // A limit check runs without turning the loading flag on.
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
    // the course screen's first load: the main app item, whose type says whether parent courses or courses follow (CourseIndexObserver 2)
    suspend fun loadMainApp(id: String) = courseDetail.postValue(repository.database.mainAppDao().findMainApp(id))

    // a course bought: its lessons again (ResultObserver)
    fun loadCourse(id: String) = loadCourseList(id)

    // the lesson list's intro video watched (DispatchClickListener)
    fun markSeen(id: String, type: VideoOwnerType) = loadCourseDetail(id, type)

    /**
     * request must not be null, because the launched coroutine asserts it with !!.
     */
    fun loadCourseDetail(id: String, request: VideoOwnerType?) : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            CourseLessonSeenMarker(this@CourseViewModel, id, request!!)
        }
    }

    // the courses the user can study: those with unblocked lessons (the marked tab)
    val courseLiveData = MutableLiveData<List<CourseModel>>()
    var errorMsg: String? = null

    // loading is set true when the courses are there and false when they could not be read
    fun getAllCourse() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val database = repository.database
                // distinct means a course with several unblocked lessons is read and listed once;
                // courses keep the order of their first unblocked lesson.
                val courseIds = database.contentDao().getLessonByUnblocked().map { it.courseId }.distinct()
                // mapNotNull leaves out any id that getById gives null for.
                courseLiveData.postValue(courseIds.mapNotNull { database.courseDao().getById(it) })
                loading.postValue(true)
            } catch (e: Exception) {
                // This is null when the exception carries no message.
                errorMsg = e.message
                loading.postValue(false)
            }
        }
    }

    // the getters the Java tasks call (Publish*Job, PostLessonIdJob); the properties are @JvmField for the other Java readers
    fun getLoading() = loading
    /**
     * This returns the same object as the field, for callers that go through a getter.
     */
    fun getCourseItemsError() = courseItemsError
}
