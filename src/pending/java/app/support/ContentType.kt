package app.support

// The kind of content reported as seen to the server.
enum class ContentType {
    MainApp,
    Course,
    Lesson,
    Book,
    Newses
}
