package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.velroria.Velroria.model.lesson.LessonModel
import repository.LessonRepository
import app.velroria.tasks.LessonByIdLoadJob
import app.velroria.tasks.ListResponseCallback
import app.velroria.tasks.ParentExercisesLoader
import app.velroria.tasks.fetchFlashCardLesson
import app.velroria.tasks.FlashCardSeenIncrementer
import app.velroria.tasks.LessonCountCoroutine
import app.velroria.tasks.LessonCourseCoroutine
import app.velroria.Velroria.model.FlashCard
import app.velroria.flashcard.FlashCardRemoteList
import app.velroria.flashcard.LessonResults
import app.velroria.Velroria.model.MediaByteArrayResponse
import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.exercise.ParentExercisesModel
import app.support.SingleUseValue
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LessonViewModel(@JvmField val repository: LessonRepository) : ViewModel() {

    var lesson: LessonModel? = null
    @JvmField
    val loading = MutableLiveData<Boolean>()
    // the lesson's parent exercises with their children, read once (PublishLessonListJob)
    val lessons = MutableLiveData<SingleUseValue<List<*>>>()
    val lessonsError = MutableLiveData<String?>()
    val lessonDetail = MutableLiveData<ArrayList<ParentExercisesModel>?>()
    val lessonDetailError = MutableLiveData<String?>()
    // the number of the lesson's parent exercises (LessonIndexCoroutine)
    @JvmField
    val lessonStatus = MutableLiveData<Int>()
    val lessonExtra = MutableLiveData<String?>()
    val lessonItems = MutableLiveData<ArrayList<LessonModel>>()
    // the flash card whose mark was just toggled (SaveFlashCardCoroutine)
    @JvmField
    val lessonItemsError = MutableLiveData<FlashCard>()
    // the lesson of a flash card (FlashCardLessonFetcher)
    val lessonProgress = MutableLiveData<LessonModel?>()
    @JvmField
    val lessonProgressError = MutableLiveData<Int?>()
    // a card's file, downloaded (MediaByteArrayCallback 1)
    @JvmField
    val lessonResult = MutableLiveData<MediaByteArrayResponse>()

    // the course's lessons and their number (LessonCountCoroutine), the lesson's course (LessonCourseCoroutine)
    @JvmField
    val count = MutableLiveData<Int>()

    @JvmField
    val content = MutableLiveData<List<*>>()

    @JvmField
    val courseData = MutableLiveData<CourseModel>()

    // what the flash card screen observes: the flash cards with their lesson and course (LessonByIdLoadJob), the
    // flash cards whose voices to fetch, the results of reading the cards and of fetching their voices, the
    // purchase's result (refresh() after a checkout) and the errors to show
    val flashCards = MutableLiveData<FlashCardRemoteList>()
    val flashCardVoices = MutableLiveData<List<FlashCard>>()
    val cardsResult = MutableLiveData<LessonResults.lessonStatus?>()
    val voicesResult = MutableLiveData<LessonResults.lessonStatus?>()
    val purchaseResult = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    // a purchase went through: the screens showing locked content load it again
    fun refresh() {
        // This is set true on every call and never reset here; it uses value, so call it on the
        // main thread.
        purchaseResult.value = true
    }


    fun loadLessons() {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The job is invoked and run to completion before loading is cleared.
            LessonByIdLoadJob(this@LessonViewModel)()
            loading.postValue(false)
        }
    }

    fun loadLessonsByCourse(courseId: String) {
        // The full URL is built here and passed to the API whole; kind 2 tells
        // ListResponseCallback which answer this is.
        val request = "https://learnapp.example/api/v1/user/mainapp/course/lesson?courseId=$courseId"
        repository.api.getLessonsByCourse(request).enqueue(ListResponseCallback(this, 2))
    }

    fun loadLessonDetail() {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // loading is cleared only after the loader call returns.
            ParentExercisesLoader(this@LessonViewModel)
            loading.postValue(false)
        }
    }

    fun loadCourse(courseId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val course = repository.database.courseDao().getById(courseId)
            // The course is read on IO, then handed to LessonCourseCoroutine on the main
            // dispatcher.
            withContext(Dispatchers.Main) { LessonCourseCoroutine(course, this@LessonViewModel, null).invokeSuspend(Unit) }
        }
    }

    fun loadLessonItems(courseId: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The course's lessons are read once and reused for both the count and the marked-card
            // lookup.
            val lessons = repository.database.contentDao().getLessonsByCourse(courseId)
            // the course's marked flash cards, lesson by lesson (the marked cards' tab opens a course so)
            val marked = repository.database.contentDao().getLessonsWithFlashCards(lessons.map { it.id })
                .sortedBy { it.lesson.order }.flatMap { lesson -> lesson.flashCards.filter { it.flashCard.marked }.sortedBy { it.flashCard.order } }
            val course = repository.database.courseDao().getById(courseId)
            withContext(Dispatchers.Main) {
                // The lesson count is published before flashCards is set, and both happen on the
                // main thread in this order.
                LessonCountCoroutine(false, this@LessonViewModel, lessons, null).invokeSuspend(Unit)
                // A course id with no stored course still sets flashCards, with whatever getById
                // returned.
                flashCards.value = FlashCardRemoteList(marked, null, course)
            }
        }
    }

    fun fetchFlashCardLesson(card: FlashCard) {
        // It is called with two arguments, so this reaches the imported task function, not this
        // one-argument method.
        viewModelScope.launch(Dispatchers.Main) { fetchFlashCardLesson(this@LessonViewModel, card) }
    }

    fun updateSeenCount(card: FlashCard) {
        // This runs on IO and never touches loading.
        viewModelScope.launch(Dispatchers.IO) { FlashCardSeenIncrementer(this@LessonViewModel, card) }
    }

    // the getters the Java tasks call (Publish*Job, PostLessonIdJob); the properties are @JvmField for the other Java readers
    fun getLoading() = loading
    fun getLessonProgressError() = lessonProgressError
}
