/*
 * Holds the lesson, course and default prices, plus the lessons listed as unblocked.
 */
package app.velroria.Velroria.model

import app.velroria.Velroria.model.lesson.LessonModel

data class PreCoursePurchaseModel(
    val lessonPrice: Int,
    val coursePrice: Int,
    val defultPrice: Int,
    val unblockedLessons: List<LessonModel>
)
