package app.velroria.Velroria.model

import v9.b_2

data class FavouriteModel(
    @b_2("_id")
    val id: String,
    val nameFa: String,
    val nameEn: String
)
