/*
 * Reads the flashcards of lessonViewModel's current lesson and passes them, with showLoading, to
 * LessonCountCoroutine on the main dispatcher. The !! throws if lesson is null.
 */
package app.velroria.tasks

import app.velroria.Velroria.viewModel.LessonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLessonFlashCards(lessonViewModel: LessonViewModel, showLoading: Boolean) {
    val lessonList = lessonViewModel.repository.database.chapterDao().getFlashCardsByLesson(lessonViewModel.lesson?.id!!)
    withContext(Dispatchers.Main) {
        LessonCountCoroutine(showLoading,lessonViewModel,lessonList)
    }
}
