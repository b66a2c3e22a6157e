package app.velroria.Velroria.model.exercise

import com.google.gson.annotations.SerializedName as b_2

data class ChildExerciseUpdateModel(
    @b_2("_id") var exerciseId: String,
    @b_2("parentExercise") var parentExerciseId: String = "",
    @b_2("session") var sessionId: String = "",

    var topPageType: String,
    var textControllerType: String,
    var voiceUrl: String?,
    var videoUrl: String?,
    var imageUrl: String?,
    var title: String?,
    var titleEn: String?,
    var order: Int
)
