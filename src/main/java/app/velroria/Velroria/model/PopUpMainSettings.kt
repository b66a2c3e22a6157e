/*
 * Holds a popup's choices as lists of packages, parent courses, courses and lessons; each list but
 * the lessons has a nullable selected item, and every field is a mutable var.
 */
package app.velroria.Velroria.model

import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.model.mainApp.MainAppModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel

data class PopUpMainSettings (

    var packagesList : List<MainAppModel>,
    var selectedPackage : MainAppModel?,
    var pCourseList : List<ParentCourseModel>,
    var selectedParentCourse : ParentCourseModel?,
    var courseList : List<CourseModel>,
    var selectedCourse : CourseModel?,
    var lessonList : List<LessonModel>,

    )
