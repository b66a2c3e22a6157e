package app.velroria.repository

import app.velroria.Velroria.data.AppDatabase

/** The database of the exercise (kind 0) and pop-up settings (kind 1) screens. */
class FlashCardRepository(@JvmField val database: AppDatabase, kind: Int) {

    // a flash card's place in the pop-up queue (-1: out of it)
    suspend fun updateFlashCardMark(id: String, order: Int) = database.contentDao().updateFlashCardPopUpOrder(id, order)
}
