package app.velroria.tasks

import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel
import app.velroria.Velroria.viewModel.PopUpSettingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The parent courses of a package (main app) that hold courses with unblocked lessons, for the
// pop-up settings' second spinner (PopUpSpinnerListener starts it on the view model's IO scope).
class SelectPackageCoroutine(
    private val viewModel: PopUpSettingViewModel,
    private val packageId: String,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: PopUpSettingViewModel, packageId: String, completion: Continuation<*>?) :
        this(viewModel, packageId)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val database = viewModel.repository.database
        // This is a set, so each course id appears once however many unblocked lessons it has, and
        // the lookups below stay cheap.
        val unblockedCourseIds = database.contentDao().getLessonByUnblocked().map { it.courseId }.toSet()
        // A parent course with no courses, or with none holding an unblocked lesson, is left out.
        // The posted list can be empty.
        val parentCourses = (database.parentCourseDao().getByParentId(packageId) as List<ParentCourseModel>).filter { parent ->
            (database.courseDao().getCoursesByParentId(parent.id) as List<CourseModel>).any { it.id in unblockedCourseIds }
        }
        // postValue is used because this runs off the main thread. If posts come faster than the
        // main thread reads them, only the latest is delivered.
        viewModel.settingsError.postValue(parentCourses)
    }
}
