package app.velroria.tasks

import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.viewModel.BooksViewModel
import app.support.ContentType

internal suspend fun markContentSeenJob(self: BooksViewModel, contentId: String, contentType: ContentType) {
    with(self.repository.database) {
        when (contentType) {
            ContentType.TYPE_BOOK -> {
                bookmarkDao().markSeen(contentId)
                settingsDao().insertSeenContent(SeenContent(contentId, "mainVideo"))
            }

            ContentType.TYPE_PAGE -> historyDao().markSeen(contentId)
            ContentType.TYPE_CHAPTER -> cachedPageDao().markSeen(contentId)
            ContentType.TYPE_LESSON -> {
                chapterDao().deleteFlashCardsByLesson(contentId)
                settingsDao().insertSeenContent(SeenContent(contentId, "lessonVideo"))
            }
        }
    }
}
