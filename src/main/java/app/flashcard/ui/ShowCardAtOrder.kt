/*
 * Fetches the card at the given pop-up order and shows it in the pop-up without an alert, doing
 * nothing if none comes back; as a suspend block, invoke ignores its scope and calls run.
 */
package app.flashcard.ui

import app.velroria.Velroria.helpers.popup.PopupManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ShowCardAtOrder(
    private val popupManager: PopupManager,
    private val cardOrder: Int
) : suspend (CoroutineScope) -> Unit {
    // the form the pop-up's click listener starts it in: a coroutine block
    constructor(popupManager: PopupManager, cardOrder: Int, completion: Continuation<*>?) : this(popupManager, cardOrder)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        val flashCardItem = popupManager.fetchCardAtOrder(cardOrder)
        flashCardItem?.let {
            popupManager.showFlashCard(it, false)
        }
    }
}
