/*
 * Passes the flash card id of a CardModel on to refreshCard.
 */
package app.flashcard.ui

import app.velroria.Velroria.model.CardModel

suspend fun FlashCardViewModel.refreshCardFor(model: CardModel) =
    refreshCard(model.flashCardId)
