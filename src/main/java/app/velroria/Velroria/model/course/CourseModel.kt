/*
 * Holds one course as Gson maps it, with the "_id", "parent" and "parentCourse" JSON keys renamed
 * onto fields, plus a no-argument constructor that gives blank defaults.
 */
package app.velroria.Velroria.model.course

import app.velroria.Velroria.model.lesson.LessonModel
import com.google.gson.annotations.SerializedName

data class CourseModel(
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
    var examRequested: Boolean,
    var seen: Boolean,
    var order: Int,
    var lessonsMarkedFlashCardsCount: Int,
    var lessons: List<LessonModel>?,
    // a course the user has not unlocked; the course screen lists these last
    var isLocked: Boolean = false,
) {
    /**
     * Sets strings to empty text, flags to false, counts to zero and lessons to null, while
     * isLocked keeps its default of false.
     */
    constructor():this("", "", "", "", "", "", "", false, false, 0, 0, null)
}
