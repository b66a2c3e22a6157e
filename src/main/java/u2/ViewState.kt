package u2

// What the course screen shows: the main-app item, its parent courses, its courses or a course's lessons.
enum class ViewState {
    None,
    MainView,
    ParentView,
    CourseView,
    LessonView
}
