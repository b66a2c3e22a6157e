/*
 * Maps one unblocked course record from JSON; the keys _id, course and lesson become id, courseId
 * and lessonId.
 */
package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName

class SplashUnblockedCourses(
    @SerializedName("_id")
    val id: String,
    val unblockedVideo: Boolean,
    @SerializedName("course")
    val courseId: String,
    @SerializedName("lesson")
    val lessonId: String,
    val expireDate: String,
    val type: String
)
