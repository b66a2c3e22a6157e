package app.flashcard.ui

import app.velroria.Velroria.model.lesson.LessonModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the [LessonModel] of the current flash card and hands it to the
 * view model on the main thread.
 */
suspend fun FlashCardViewModel.loadLessonModel() {
    val card = flashCard ?: return
    val model = database.contentDao().findLessonModel(card.lessonId)
    // The lookup runs on the caller's dispatcher; only handing the model over switches to Main.
    withContext(Dispatchers.Main) {
        updateLessonNumber(model)
    }
}
