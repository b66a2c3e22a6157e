/*
 * Holds a count paired with a card string as one immutable value.
 */
package app.velroria.Velroria.model

data class FlashCardSeenResponseModel(
    val count: Int,
    val card: String,
    )
