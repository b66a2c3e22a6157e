/*
 * Same main-app fields minus seen and the nested lists, with "_id" mapped to id.
 */
package app.velroria.Velroria.model.mainApp

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default; only videoUrl is declared nullable.
 */
data class MainAppUpdateModel(
    @SerializedName("_id")
    var id: String,
    var title: String,
    var titleEn: String,
    var videoUrl: String?,
    var mainTitle: String,
    var mainDescription: String,
    var type:String
)
