package app.flashcard.ui

import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.model.CardModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Toggles the marked flag of the card and records it as seen content,
 * then refreshes the displayed card.
 */
suspend fun FlashCardViewModel.toggleMarked(model: CardModel) {
    val cardId = model.flashCardId
    val card = database.contentDao().findFlashCard(cardId)
    if (card != null) {
        // Writes the inverse of the stored flag, so two toggles restore the original value.
        database.contentDao().setMarked(card.id, !card.marked)
        database.seenContentDao().insertSeenContent(SeenContent(cardId, "markedFlashCards"))
    }
    // Runs even when no card was found, so the display is refreshed either way.
    refreshCard(cardId)
}

// toggleMarked in the form the pop-up's click listener starts it in: a coroutine block
class ToggleMarkedCoroutine(
    private val viewModel: FlashCardViewModel,
    private val model: CardModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleMarked(model)
}
