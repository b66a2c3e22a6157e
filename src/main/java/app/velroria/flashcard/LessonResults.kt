package app.velroria.flashcard

// Results the lesson screen's view model hands to the flash card screen.
class LessonResults {
    // whether the lesson items were read, and the items (FlashCard among them) (LessonViewModel.lessonItemsError / lessonsError)
    data class lessonStatus(val success: Boolean, val lessonItems: List<Any>? = null)
}
