package app.flashcard.ui

import android.util.Log
import app.velroria.Velroria.helpers.popup.PopupManager
import com.google.gson.Gson
import relation.FlashCardItem

/**
 * Fetches the card to show next and records it as seen. A cardOrder of -2 means no specific order
 * was asked for, so the stored sequence or random mode decides.
 */
class NewFlashCardFetch(
    private val popupManager: PopupManager,
    private val cardOrder: Int
) {

    suspend fun fetch(): FlashCardItem? {
        val flashCardWithCards: FlashCardItem?

        // Update the lastUpdateTime to the current time
        popupManager.lastUpdateTime = popupManager.currentTime()
        val order: Int

        // Check if a specific order was requested (-2 means none)
        if (cardOrder != -2) {
            Log.d(popupManager.tag, "getNewFlashCard: reqeust order not null")
            order = cardOrder
        } else {
            Log.d(popupManager.tag, "getNewFlashCard: reqeust order is null")

            // Otherwise, generate a new order based on the last seen order
            popupManager.popUpSettings().lastSeenCardOrder += 1
            order = popupManager.popUpSettings().lastSeenCardOrder
        }

        // Determine if the random flag is true
        val isRandomFlagTrue: Boolean = cardOrder == -2 && popupManager.popUpSettings().randomStatus

        // Random mode picks any unseen card; otherwise fetch by order, falling back to order 0
        if (isRandomFlagTrue) {
            val flashCard = popupManager.db.contentDao().getRandomFlashCard()
            flashCardWithCards = flashCard
        } else {
            var flashCard = popupManager.db.contentDao().getFlashCardsByPopUpOrder(order)

            // No card at this order means the end was passed, so it wraps to order 0. Example: no
            // card at 5 shows card 0.
            if (flashCard == null) {
                // Only automatic advancement resets the counter. An explicit order leaves the
                // sequence where it was.
                if (cardOrder == -2) {
                    popupManager.popUpSettings().lastSeenCardOrder = 0
                }
                flashCard = popupManager.db.contentDao().getFlashCardsByPopUpOrder(0)
            }

            flashCardWithCards = flashCard
        }

        // Nothing is counted when no card was found.
        flashCardWithCards?.let {

            popupManager.db.contentDao().updateFlashCardSeen(
                it.card.seen + 1,
                it.card.id
            )
        }


        // Save the updated popUpSettings in storage

        popupManager.storage.encodeString("PopUpShowSettings", Gson().toJson(popupManager.popUpSettings()))

        // Update the lastUpdateTime
        popupManager.lastUpdateTime = popupManager.currentTime()

        // Return the fetched flashcard
        return flashCardWithCards
    }


}
