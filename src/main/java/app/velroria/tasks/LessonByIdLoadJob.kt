package app.velroria.tasks

import app.velroria.Velroria.viewModel.LessonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import relation.LessonWithFlashCards
import app.velroria.flashcard.FlashCardRemoteList

/**
 * Loads the view model's current lesson with its flash cards and publishes both lists.
 */
class LessonByIdLoadJob(
    private val lessonViewModel: LessonViewModel,
) {


    /**
     * The query runs on the caller's dispatcher; only setting the view model values moves to the
     * main thread.
     */
    suspend operator fun invoke() {
        // The !! throws NullPointerException when lessonViewModel.lesson is null, before any query
        // runs.
        val result = lessonViewModel.repository.database.contentDao()
            .getLessonWithCards(lessonViewModel.lesson?.id!!)
        withContext(Dispatchers.Main) {
            loadLessonResult(lessonViewModel, result)
        }
    }

    // Runs on the main thread with the loaded lesson, or null when no lesson has that id.
    private suspend fun loadLessonResult(
        lessonViewModel: LessonViewModel,
        result: LessonWithFlashCards?
    ) {
        // the flash card screen's list: the lesson's flash cards in order, with the lesson and its course
        lessonViewModel.flashCards.value = FlashCardRemoteList(
            result?.flashCards.orEmpty().sortedBy { it.flashCard.order },
            result?.lesson ?: lessonViewModel.lesson,
            lessonViewModel.courseData.value
        )
        // the cards' voices that are not in the media cache yet are downloaded first (downloadDefaultVoices)
        lessonViewModel.flashCardVoices.value = result?.flashCards.orEmpty().map { it.flashCard.copy(cards = it.cards) }
    }
}
