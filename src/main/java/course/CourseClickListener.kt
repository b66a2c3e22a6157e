package course

import app.velroria.Velroria.model.course.CourseModel

// A screen told which course of a list was picked (ClickListenerSwitch kind 6).
interface CourseClickListener {
    fun onCourseClicked(course: CourseModel, id: Int)
}
