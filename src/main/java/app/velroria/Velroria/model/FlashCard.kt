/*
 * Holds a lesson's flash card entry with a nullable card list; Gson maps "_id" and "lesson" to id
 * and lessonId, and every property has a default, so a no-argument constructor exists and
 * popUpOrder starts at -1.
 */
package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName

data class FlashCard(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("lesson")
    var lessonId: String = "",
    var order: Int = 0 ,
    var isFree: Boolean = false,
    var marked: Boolean = false,
    var cards: List<CardModel>? = null,


    var seen: Int = 0,

    var popUpOrder: Int = -1,
    var popUpSeen: Boolean = false
) : java.io.Serializable // written into a lesson's parcel (LessonModel.writeToParcel)
