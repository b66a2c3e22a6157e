/*
 * Picks, from the courses under one parent, those offering at least one usable lesson, and passes
 * that list to PopUpSettingListCoroutine on the main dispatcher. loadAvailableCourses does the
 * database reads and filtering on its caller's context and switches to Dispatchers.Main only for
 * the hand-off. AvailableCoursesLoader wraps that call as a suspend lambda that takes a
 * CoroutineScope.
 */
package app.velroria.tasks

import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.viewModel.PopUpSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Filters courses that still have unlocked or free lessons for the current popup-setting scope.
 */
suspend fun loadAvailableCourses(
    popUpSettingViewModel: PopUpSettingViewModel,
    parentId: String,
) {
    val courseList = popUpSettingViewModel.repository.database
        .courseDao().getCoursesByParentId(parentId)
    // The current time is written in the same pattern the lesson expiry strings use, so one
    // formatter below can parse both.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    val date = Date()
    val now = dateFormat.format(date)
    val finalCourseList = ArrayList<CourseModel>()
    courseList.forEach { item ->
        val lessons = popUpSettingViewModel.repository.database.contentDao().getUnblockedLessons(item.id)
        if (lessons.isNotEmpty()) {
            var hasLesson = false
            lessons.forEach { lesson ->
                var isUnBlocked = false
                if (lesson.unblocked) {
                    val expireDate = lesson.expireDate
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                    // Parsing to LocalDate keeps only the date, so expiry is compared by day: a
                    // lesson whose expiry falls on today still counts as unblocked, whatever its
                    // time.
                    val expireInstant = LocalDate.parse(expireDate, formatter)
                    val nowInstant = LocalDate.parse(now, formatter)
                    val comparison = expireInstant.compareTo(nowInstant)
                    if (comparison >= 0) {
                        isUnBlocked = true
                    }
                }
                // A free lesson counts even when it is blocked or expired, and one such lesson is
                // enough to keep the course.
                if (isUnBlocked || lesson.isFree) {
                    hasLesson = true
                }
            }
            if (hasLesson) {
                // Only add if not already present
                val exists = finalCourseList.any { it.id == item.id }
                if (!exists) {
                    finalCourseList.add(item)
                }
            }
        }
    }

    withContext(Dispatchers.Main) {
        PopUpSettingListCoroutine(popUpSettingViewModel, finalCourseList)
    }
}

// PopUpSpinnerListener starts the load as a coroutine block
class AvailableCoursesLoader(
    private val viewModel: PopUpSettingViewModel,
    private val parentId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAvailableCourses(viewModel, parentId)
}

fun PopUpSettingListCoroutine(viewModel: PopUpSettingViewModel, courses: List<CourseModel>) =
    PopUpSettingListCoroutine(viewModel, courses, null).invokeSuspend(Unit)
