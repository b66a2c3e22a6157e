/*
 * Holds a course's id, two titles and an integer price; Gson reads the id from the "_id" key.
 */
package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName

data class CoursePurchaseAllModel(
    @SerializedName("_id")
    val id: String,
    val title: String,
    val titleEn: String,
    val price: Int
)
