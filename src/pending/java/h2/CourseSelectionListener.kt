package h2

import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel

// The course screen, told which row of its course list was picked.
interface CourseSelectionListener {
    fun onSelectCourse(course: CourseModel, id: Int)
    fun onSelectParentCourse(parentCourse: ParentCourseModel)
}
