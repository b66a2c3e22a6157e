package app.velroria.tasks

import app.velroria.Velroria.viewModel.CourseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.velroria.Velroria.model.lesson.LessonModel

/**
 * Loads all lessons for a course and hands them to [CourseItemListCoroutine] on the main dispatcher.
 */
suspend fun loadCourseLessons(courseViewModel: CourseViewModel, modelId: String) {
    // An empty list is still handed on, so the receiver sees a course with no lessons.
    val lessons = courseViewModel.repository.database.contentDao().getLessonsByCourse(modelId)
    // Only the hand-off runs on the main dispatcher; the query stays on the caller's.
    withContext(Dispatchers.Main){
        CourseItemListCoroutine(courseViewModel,lessons)
    }
}

// the name CourseViewModel calls it by
suspend fun CourseLessonsLoader(courseViewModel: CourseViewModel, modelId: String) = loadCourseLessons(courseViewModel, modelId)

fun CourseItemListCoroutine(courseViewModel: CourseViewModel, lessons: List<LessonModel>) =
    CourseItemListCoroutine(courseViewModel, lessons, null).invokeSuspend(Unit)
