/*
 * Carries one session's data for Gson, which binds id to the JSON key _id; only the four media
 * URLs and mediaType are declared nullable.
 */
package app.velroria.Velroria.model.session

import com.google.gson.annotations.SerializedName

data class SessionUpdateModel(
    @SerializedName("_id")
    var id: String,
    var book : String,
    var videoUrl : String?,
    var voiceUrl : String?,
    var hintVideoUrl : String?,
    var hintAudioUrl: String?,
    var priceToman : Int,
    var order : Int,
    var mediaType: String?,
    var title : String,
    var isFreeBook : Boolean,
    var unblocked : Boolean,
    var isFree: Boolean,
    var expireDate: String
)
