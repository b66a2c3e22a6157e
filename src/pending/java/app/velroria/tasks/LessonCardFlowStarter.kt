package app.velroria.tasks

import app.velroria.Velroria.model.FlashCard
import app.velroria.Velroria.viewModel.LessonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

// Starts the flash-card flow and hands each emitted card to SaveFlashCardCoroutine on the
// main thread.
suspend fun LessonCardFlowStarter(viewModel: LessonViewModel, card: FlashCard) {
    val flow = viewModel.repository.saveFlashCard(card)
    flow.collectLatest {
        withContext(Dispatchers.Main) {
            SaveFlashCardCoroutine(viewModel, it)
        }
    }
}
