package sorting

import app.velroria.Velroria.model.CardModel

// Orders the cards of a flash card by their order field.
class CardOrderComparator : Comparator<CardModel> {
    override fun compare(o1: CardModel, o2: CardModel): Int = o1.order.compareTo(o2.order)
}
