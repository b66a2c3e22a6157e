package h2

import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel

// The course screen, told which row of its course list was picked.
interface CourseSelectionListener : course.CourseClickListener {
    fun onSelectCourse(course: CourseModel, id: Int)

    // a course row's click (ClickListenerSwitch kind 6)
    override fun onCourseClicked(course: CourseModel, id: Int) = onSelectCourse(course, id)
    fun onSelectParentCourse(parentCourse: ParentCourseModel)
}
