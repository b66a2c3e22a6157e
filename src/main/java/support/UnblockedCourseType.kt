package support

// The "type" of an unblocked item of the splash answer: a whole course, or one lesson (SplashSaveUnblockedCoroutine).
enum class UnblockedCourseType {
    course,
    lesson
}
