/*
 * Lesson record mapped by Gson: the "_id" and "course" JSON keys fill id and courseId, and every
 * other property uses its own name as its key.
 */
package app.velroria.Velroria.model.lesson

import com.google.gson.annotations.SerializedName

/**
 * Only description and videoUrl are nullable, and expireDate is kept as a plain String.
 */
data class LessonUpdateModel(
    @SerializedName("_id") var id: String,
    @SerializedName("course") var courseId: String,
    var title: String,
    var description: String?,
    var videoUrl: String?,

    var order: Int,
    var priceToman: Int,
    var flashCardsCount: Int,
    var unblocked: Boolean,
    var haveFlashCard: Boolean,
    var haveExtraExercise: Boolean,
    var canAddToPopUp: Boolean,
    var expireDate: String,
    var isFree: Boolean
)
