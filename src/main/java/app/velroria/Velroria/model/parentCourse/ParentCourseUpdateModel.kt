/*
 * Holds a parent course's fields for Gson, like ParentCourseModel but with no default values and
 * no isLocked flag.
 */
package app.velroria.Velroria.model.parentCourse

import app.velroria.Velroria.model.course.CourseModel
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys _id and parent onto id and parentId.
 */
data class ParentCourseUpdateModel(
    @SerializedName("_id")
    var id: String,
    @SerializedName("parent")
    var parentId: String,
    var title: String,
    var titleEn: String,
    var mainTitle: String,
    var mainDescription: String,
    var imageUrl: String?,
    var seen: Boolean,
    var order: Int,
    var courses: List<CourseModel>?,
)
