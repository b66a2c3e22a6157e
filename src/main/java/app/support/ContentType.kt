package app.support

// The kind of content whose video was watched (MarkContentSeenJob): a main-app item, a parent
// course, a course or a lesson.
enum class ContentType {
    TYPE_BOOK,
    TYPE_PAGE,
    TYPE_CHAPTER,
    TYPE_LESSON
}
