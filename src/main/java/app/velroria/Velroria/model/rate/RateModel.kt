/*
 * Pairs a course with a numeric grade as an immutable value.
 */
package app.velroria.Velroria.model.rate

import app.velroria.Velroria.model.course.CourseModel

data class RateModel(
    val course: CourseModel,
    val grade: Double
)
