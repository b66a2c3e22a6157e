package app.velroria.Velroria.model

import v9.b_2

data class CoursePurchaseAllModel(
    @b_2("_id")
    val id: String,
    val title: String,
    val titleEn: String,
    val price: Int
)
