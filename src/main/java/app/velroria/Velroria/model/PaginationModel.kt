/*
 * Reports whether a next page exists, along with the total page count and the current page number.
 */
package app.velroria.Velroria.model

data class PaginationModel(
    val isNextActive: Boolean,
    val allPages: Int,
    val currentPage: Int
)
