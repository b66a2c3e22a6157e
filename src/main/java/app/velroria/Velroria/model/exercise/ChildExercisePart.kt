/*
 * One part of a child exercise, read by Gson, whose exercise key holds the owning exercise's ID.
 */
package app.velroria.Velroria.model.exercise

import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to null, so a part without media, partTime, en or fa keeps null.
 */
data class ChildExercisePart(

    @SerializedName("_id")
    var id: String = "",

    @SerializedName("exercise")
    var parent: String = "",

    var order: Int = 0,
    var type: String = "",

    var imageUrl: String? = null,

    var partTime: Float? = null,

    var en: String? = null,
    var fa: String? = null,

    var videoUrl: String? = null,

    var createdAt: String = "",
    var updatedAt: String = ""
) : java.io.Serializable
