package app.velroria.Velroria.model.mainApp

import com.google.gson.annotations.SerializedName as b_2

data class MainAppUpdateModel(
    @b_2("_id")
    var id: String,
    var title: String,
    var titleEn: String,
    var videoUrl: String?,
    var mainTitle: String,
    var mainDescription: String,
    var type:String
)
