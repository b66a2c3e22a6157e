package app.flashcard.ui

import app.velroria.Velroria.helpers.popup.PopupManager
import app.velroria.Velroria.model.FlashCard

class ShowCardAfterCurrent(
    private val popupManager: PopupManager,
    private val card: FlashCard
) {
    suspend fun run() {
        popupManager.fetchCardAtOrder(card.popUpOrder + 1).also {

            if (it!=null)
            popupManager.showFlashCard(it,false)
        }

    }
}
