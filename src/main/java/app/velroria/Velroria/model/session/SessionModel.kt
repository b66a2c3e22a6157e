/*
 * Carries one session's fields for JSON mapping, taking the id from the "_id" key; child exercises
 * stay null unless supplied.
 */
package app.velroria.Velroria.model.session

import app.velroria.Velroria.model.exercise.ChildExerciseModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, letting Gson
 * leave absent keys at these values.
 */
data class SessionModel(
    @SerializedName("_id") var id: String = "",
    var book: String = "",
    var videoUrl: String? = "",
    var voiceUrl: String? = null,
    var hintVideoUrl: String? = null,
    var hintAudioUrl: String? = null,
    var priceToman: Int = 0,
    var order: Int = 0,
    var mediaType: String? = "",
    var title: String = "",
    var isFreeBook: Boolean = false,
    var unblocked: Boolean = false,
    var isFree: Boolean = false,
    var expireDate: String = "",
    var childExercises: List<ChildExerciseModel>? = null,
    var seen: Boolean = false
)
