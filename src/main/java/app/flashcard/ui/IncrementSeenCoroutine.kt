package app.flashcard.ui

import app.velroria.Velroria.data.entity.SeenContent
import relation.FlashCardItem

/**
 * Increments the seen counter of the card, capped at 3, and records it as seen content.
 */
suspend fun FlashCardViewModel.incrementSeen(item: FlashCardItem) {
    val id = item.flashCard.id
    val card = database.contentDao().findFlashCard(id)
    // A missing card, or one already seen three times, is left unchanged and not recorded again.
    if (card != null && card.seen < 3) {
        database.contentDao().updateSeen(seen = card.seen + 1, id)
        database.seenContentDao().insertSeenContent(SeenContent(card.id, "flashCard"))
    }
}
