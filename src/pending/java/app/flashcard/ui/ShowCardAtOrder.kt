package app.flashcard.ui

import app.velroria.Velroria.helpers.popup.PopupManager

class ShowCardAtOrder(
    private val popupManager: PopupManager,
    private val cardOrder: Int
) {

    suspend fun run() {
        val flashCardItem = popupManager.fetchCardAtOrder(cardOrder)
        flashCardItem?.let {
            popupManager.showFlashCard(it, false)
        }
    }
}
