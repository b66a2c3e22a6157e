/*
 * A Gson-mapped data class for a parent exercise, holding its lesson id and an optional list of
 * child exercises, with every property given a default.
 */
package app.velroria.Velroria.model.exercise

import com.google.gson.annotations.SerializedName

data class ParentExercisesModel(
    @SerializedName("_id") var parentExerciseId: String = "",
    @SerializedName("lesson") var lessonId: String = "",
    var title: String? = "",
    var titleEn: String? = "",
    var order: Int = 0,
    var childExercises: List<ChildExerciseModel>? = null
) : java.io.Serializable // written into a lesson's parcel (LessonModel.writeToParcel)
