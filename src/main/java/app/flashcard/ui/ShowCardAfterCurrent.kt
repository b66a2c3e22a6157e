/*
 * Shows in the pop-up, without an alert, the card whose pop-up order comes right after the given
 * card's, and does nothing if no card comes back; invoke ignores its scope and runs run.
 */
package app.flashcard.ui

import app.velroria.Velroria.helpers.popup.PopupManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.velroria.Velroria.model.FlashCard

class ShowCardAfterCurrent(
    private val popupManager: PopupManager,
    private val card: FlashCard
) : suspend (CoroutineScope) -> Unit {
    // the form the pop-up's click listener starts it in: a coroutine block
    constructor(popupManager: PopupManager, card: FlashCard, completion: Continuation<*>?) : this(popupManager, card)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // For example, a card at pop-up order 4 asks for order 5.
        popupManager.fetchCardAtOrder(card.popUpOrder + 1).also {

            if (it!=null)
            popupManager.showFlashCard(it,false)
        }

    }
}
