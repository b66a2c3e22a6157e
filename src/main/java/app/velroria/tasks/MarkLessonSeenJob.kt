/*
 * Records one lesson as seen for a LessonViewModel. It deletes the lesson's flash cards through
 * the content DAO, then inserts a "lessonVideo" SeenContent row, matching the lesson case of
 * MarkContentSeenJob. The class runs it as a suspend block.
 */
package app.velroria.tasks

import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.viewModel.LessonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun markLessonSeenJob(self: LessonViewModel, id: String) {
    (self.repository.database as AppDatabase).contentDao().deleteFlashCardsByLesson(id)
    (self.repository.database as AppDatabase).seenContentDao().insertSeenContent(SeenContent(id, "lessonVideo"))
}

// ClickListenerSwitch starts it as a coroutine block
class MarkLessonSeenJob(
    private val self: LessonViewModel,
    private val id: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = markLessonSeenJob(self, id)
}
