/*
 * Records a piece of content as seen, choosing the DAO by ContentType. Books and lessons also
 * insert a SeenContent row tagged with a video kind. The class wraps this as a suspend block, and
 * its second constructor maps a support.ResponseType through its contentType.
 */
package app.velroria.tasks

import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.viewModel.BooksViewModel
import app.support.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun markContentSeenJob(self: BooksViewModel, contentId: String, contentType: ContentType) {
    with(self.repository.database) {
        when (contentType) {
            ContentType.TYPE_BOOK -> {
                mainAppDao().markSeen(contentId)
                seenContentDao().insertSeenContent(SeenContent(contentId, "mainVideo"))
            }

            // Pages and chapters only get a seen mark and add no SeenContent row.
            ContentType.TYPE_PAGE -> parentCourseDao().markSeen(contentId)
            ContentType.TYPE_CHAPTER -> courseDao().markSeen(contentId)
            // A lesson's flash cards are deleted instead of calling markSeen, the same two steps
            // MarkLessonSeenJob takes.
            ContentType.TYPE_LESSON -> {
                contentDao().deleteFlashCardsByLesson(contentId)
                seenContentDao().insertSeenContent(SeenContent(contentId, "lessonVideo"))
            }
        }
    }
}

// ClickListenerSwitch starts it as a coroutine block
class MarkContentSeenJob(
    private val self: BooksViewModel,
    private val contentId: String,
    private val contentType: ContentType,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // the form the books screen's header video click starts it in
    constructor(self: BooksViewModel, contentId: String, type: support.ResponseType, completion: Continuation<*>?) :
        this(self, contentId, type.contentType, completion)

    override suspend fun invoke(scope: CoroutineScope) = markContentSeenJob(self, contentId, contentType)
}
