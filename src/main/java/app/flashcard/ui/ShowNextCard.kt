/*
 * Fetches with order -2, which NewFlashCardFetch treats as no requested order, and shows any card
 * returned, alerting only when showAlert is set.
 */
package app.flashcard.ui

import app.velroria.Velroria.helpers.popup.PopupManager

class ShowNextCard(
    private val popupManager: PopupManager,

    private val showAlert: Boolean
) {
    suspend fun run() {
        val flashCardItem = popupManager.fetchCardAtOrder(-2)
        flashCardItem?.let {
            popupManager.showFlashCard(it, showAlert)
        }
    }
}
