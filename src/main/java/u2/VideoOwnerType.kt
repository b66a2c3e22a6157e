package u2

// Whose intro video was watched: the main-app item's or a lesson's.
enum class VideoOwnerType : data.CourseContent {
    MainApp,
    Lesson
}
