package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName as b_2

data class FavouriteModel(
    @b_2("_id")
    val id: String,
    val nameFa: String,
    val nameEn: String
)
