/*
 * Main-app entry mapped by Gson, carrying titles, a video link, a seen flag, a type and optional
 * nested CourseModel and ParentCourseModel lists.
 */
package app.velroria.Velroria.model.mainApp

import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson then
 * leaves these defaults, including null lists, for keys missing from the JSON.
 */
data class MainAppModel(
     @SerializedName("_id")
   var id: String = "",
    var title: String = "",
    var titleEn: String = "",
    var videoUrl: String?="",
    var mainTitle: String = "",
    var mainDescription: String = "",
    var seen: Boolean = false,
    var type:String="",
    var courses:List<CourseModel>?=null,
    var parentCourses:List<ParentCourseModel>?=null
)
