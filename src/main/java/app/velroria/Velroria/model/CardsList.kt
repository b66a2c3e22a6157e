/*
 * Wraps a list of card models in a single object.
 */
package app.velroria.Velroria.model

data class CardsList(val list: List<CardModel>)
