/*
 * Pairs an integer id with its shahrFa string for each city entry.
 */
package app.velroria.Velroria.model

data class CityModel(
    val id: Int,
    val shahrFa: String

)
