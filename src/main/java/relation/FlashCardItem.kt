package relation

import androidx.room.Embedded
import androidx.room.Relation
import app.velroria.Velroria.model.CardModel
import app.velroria.Velroria.model.FlashCard

// A flash card with its cards (card_table rows whose flashCardId is the card's id).
data class FlashCardItem(
    @JvmField @Embedded val flashCard: FlashCard,
    @JvmField @Relation(parentColumn = "id", entityColumn = "flashCardId") val cards: List<CardModel>,
) {
    // the names the pop-up screens read
    val card: FlashCard get() = flashCard
    val cardModels: List<CardModel> get() = cards
}
