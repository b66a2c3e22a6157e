package app.velroria.tasks

import app.velroria.Velroria.viewModel.CourseViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// Course screen: the answer to the exam request. When the server took it, the course is marked as having
// its exam requested; the answer's code goes to PublishCourseResponseCodeJob. MediaByteArrayCallback starts it.
class CourseResponseHandler(
    private val response: Response<*>,
    private val viewModel: CourseViewModel,
    private val courseId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a 200 marks the course; any other code is still passed on, so the screen can react
        // to it.
        if (response.code() == 200) {
            viewModel.repository.database.courseDao().markExamRequested(courseId)
        }
        // The database write finishes before the code is published on the main thread.
        withContext(Dispatchers.Main) {
            PublishCourseResponseCodeJob(viewModel, response, null).invokeSuspend(Unit)
        }
    }
}
