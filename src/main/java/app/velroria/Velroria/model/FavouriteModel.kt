/*
 * Holds two name strings plus an id that Gson reads from the "_id" key.
 */
package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName

data class FavouriteModel(
    @SerializedName("_id")
    val id: String,
    val nameFa: String,
    val nameEn: String
)
