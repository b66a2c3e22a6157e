/*
 * Holds course id, text, video and order fields under CourseModel's three renamed JSON keys,
 * without its flags, counts, lessons or lock state.
 */
package app.velroria.Velroria.model.course

import com.google.gson.annotations.SerializedName

data class CourseUpdateModel(
    @field:SerializedName("_id")
    var id: String,
    @field:SerializedName("parent")
    var parentId: String?,
    @field:SerializedName("parentCourse")
    var parentCourseId: String?,
    var title: String,
    var titleEn: String,
    var description: String,
    var videoUrl: String,
    var order: Int,
)
