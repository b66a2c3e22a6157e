package app.velroria.Velroria.model.course

import com.google.gson.annotations.SerializedName as b_2

data class CourseUpdateModel(
    @field:b_2("_id")
    var id: String,
    @field:b_2("parent")
    var parentId: String?,
    @field:b_2("parentCourse")
    var parentCourseId: String?,
    var title: String,
    var titleEn: String,
    var description: String,
    var videoUrl: String,
    var order: Int,
)
