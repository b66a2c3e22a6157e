package app.velroria.flashcard

import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.lesson.LessonModel
import relation.FlashCardItem

// The flash cards of a lesson (or of a whole course) with the lesson and course they belong to
// (LessonViewModel.lessonExtra).
data class FlashCardRemoteList(
    val items: List<FlashCardItem>,
    val lessonModel: LessonModel?,
    val courseModel: CourseModel?
)
