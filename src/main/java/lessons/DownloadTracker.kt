package lessons

// The name LessonActivity imports the lesson's first screen by; the class is lesson.LessonInitialFragment.
typealias DownloadTracker = lesson.LessonInitialFragment
