package app.velroria.Velroria.model.exercise

import com.google.gson.annotations.SerializedName as b_2

data class ParentExercisesModel(
    @b_2("_id") var parentExerciseId: String = "",
    @b_2("lesson") var lessonId: String = "",
    var title: String? = "",
    var titleEn: String? = "",
    var order: Int = 0,
    var childExercises: List<ChildExerciseModel>? = null
) : java.io.Serializable // written into a lesson's parcel (LessonModel.writeToParcel)
