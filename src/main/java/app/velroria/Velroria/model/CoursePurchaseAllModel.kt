package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName as b_2

data class CoursePurchaseAllModel(
    @b_2("_id")
    val id: String,
    val title: String,
    val titleEn: String,
    val price: Int
)
