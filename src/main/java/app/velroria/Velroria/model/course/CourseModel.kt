package app.velroria.Velroria.model.course

import app.velroria.Velroria.model.lesson.LessonModel
import com.google.gson.annotations.SerializedName as b_2

data class CourseModel(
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
    var examRequested: Boolean,
    var seen: Boolean,
    var order: Int,
    var lessonsMarkedFlashCardsCount: Int,
    var lessons: List<LessonModel>?,
    // a course the user has not unlocked; the course screen lists these last
    var isLocked: Boolean = false,
) {
    constructor():this("", "", "", "", "", "", "", false, false, 0, 0, null)
}
