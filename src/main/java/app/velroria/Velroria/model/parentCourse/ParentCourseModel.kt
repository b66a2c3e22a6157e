package app.velroria.Velroria.model.parentCourse

import app.velroria.Velroria.model.course.CourseModel
import com.google.gson.annotations.SerializedName

/**
 * Gson maps "_id" to id and "parent" to parentId; since every field has a default, missing JSON
 * keys keep these values.
 */
data class ParentCourseModel(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("parent")
    var parentId: String = "",
    var title: String = "",
    var titleEn: String = "",
    var mainTitle: String = "",
    var mainDescription: String = "",
    var imageUrl: String? = "",
    var seen: Boolean = false,
    var order: Int = 0,
    var courses: List<CourseModel>? = null,
    // a course the user has not unlocked; the course screen lists these last
    var isLocked: Boolean = false,
)
