/*
 * Pairs a numeric id with a title string in an immutable value.
 */
package app.velroria.Velroria.model

data class GenderModel(val id: Int, val title: String)
