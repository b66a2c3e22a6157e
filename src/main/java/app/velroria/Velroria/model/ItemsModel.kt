/*
 * Wraps a single string id in an immutable value with structural equality.
 */
package app.velroria.Velroria.model

data class ItemsModel(val id: String)
