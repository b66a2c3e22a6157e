package app.velroria.tasks

import app.velroria.Velroria.model.FlashCard
import app.velroria.Velroria.viewModel.LessonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Starts the flash-card flow and hands each emitted card to SaveFlashCardCoroutine on the
// main thread.
suspend fun LessonCardFlowStarter(viewModel: LessonViewModel, card: FlashCard) {
    val flow = viewModel.repository.saveFlashCard(card)
    // collectLatest cancels the hand-off for a card still in progress when a newer one is emitted,
    // so a slow main-thread step may be skipped for all but the latest card.
    flow.collectLatest {
        withContext(Dispatchers.Main) {
            SaveFlashCardCoroutine(viewModel, it)
        }
    }
}

// FlashCardClickListener starts it as a coroutine block
class LessonCardFlowStarter(
    private val viewModel: LessonViewModel,
    private val card: FlashCard,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the flow runs in whatever context launches this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = LessonCardFlowStarter(viewModel, card)
}

fun SaveFlashCardCoroutine(viewModel: LessonViewModel, card: FlashCard) = SaveFlashCardCoroutine(viewModel, card, null).invokeSuspend(Unit)
