/*
 * Holds one child exercise read from JSON by Gson, where the _id, parentExercise and session keys
 * map to plain ID strings, next to media URLs, titles, order, parts and a seen flag.
 */
package app.velroria.Velroria.model.exercise

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JSON key that is absent keeps its value here; for example,
 * topPageType stays "none".
 */
data class ChildExerciseModel(

    @SerializedName("_id")
    var exerciseId: String = "",

    @SerializedName("parentExercise")
    var parentExerciseId: String = "",

    @SerializedName("session")
    var sessionId: String = "",

    var topPageType: String = "none",
    var textControllerType: String = "none",
    var voiceUrl: String? = null,
    var videoUrl: String? = null,
    var imageUrl: String? = null,
    var title: String? = "",
    var titleEn: String? = "",

    var order: Int = 0,

    /**
     * قسمت‌های داخل تمرین فرزند
     */
    var parts: List<ChildExercisePart>? = null,

    var seen : Boolean = false
) : java.io.Serializable
