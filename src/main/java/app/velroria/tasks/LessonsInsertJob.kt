package app.velroria.tasks

import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.viewModel.LessonViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// After a purchase on the lesson screen: the course's lessons from the server are written, and the number of
// changed rows goes to PostLessonIdJob (CheckoutDialog watches it). ListResponseCallback starts it as a block.
class LessonsInsertJob(
    private val viewModel: LessonViewModel,
    private val lessons: List<LessonModel?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The write runs on the caller's dispatcher; the count is handed over afterwards on the
        // main thread, where CheckoutDialog observes it.
        val count = viewModel.repository.database.contentDao().updateLessons(lessons)
        withContext(Dispatchers.Main) {
            PostLessonIdJob(viewModel, count, null).invokeSuspend(Unit)
        }
    }
}
