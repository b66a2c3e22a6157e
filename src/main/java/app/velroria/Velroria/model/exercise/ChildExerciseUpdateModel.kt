/*
 * A Gson-mapped data class that holds one child exercise's fields, with the JSON key names
 * remapped for three ids.
 */
package app.velroria.Velroria.model.exercise

import com.google.gson.annotations.SerializedName

data class ChildExerciseUpdateModel(
    @SerializedName("_id") var exerciseId: String,
    @SerializedName("parentExercise") var parentExerciseId: String = "",
    @SerializedName("session") var sessionId: String = "",

    var topPageType: String,
    var textControllerType: String,
    var voiceUrl: String?,
    var videoUrl: String?,
    var imageUrl: String?,
    var title: String?,
    var titleEn: String?,
    var order: Int
)
