/*
 * Looks up the lesson a flashcard belongs to and publishes it in lessonViewModel.lessonProgress.
 */
package app.velroria.tasks

import app.velroria.Velroria.model.FlashCard
import app.velroria.Velroria.viewModel.LessonViewModel

suspend fun fetchFlashCardLesson(lessonViewModel: LessonViewModel, flashCard: FlashCard) {
    lessonViewModel.lessonProgress.value = lessonViewModel.repository.database.contentDao().getLessonById(flashCard.lessonId)
}
