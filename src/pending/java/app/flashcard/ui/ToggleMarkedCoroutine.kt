package app.flashcard.ui

import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.model.CardModel

/**
 * Toggles the marked flag of the card and records it as seen content,
 * then refreshes the displayed card.
 */
suspend fun FlashCardViewModel.toggleMarked(model: CardModel) {
    val cardId = model.flashCardId
    val card = database.chapterDao.findFlashCard(cardId)
    if (card != null) {
        database.chapterDao.setMarked(card.id, !card.marked)
        database.settingsDao.insertSeenContent(SeenContent(cardId, "markedFlashCards"))
    }
    refreshCard(cardId)
}
