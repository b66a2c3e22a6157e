package support

// The name LessonActivity imports its screens' enum by; the enum is enums.LessonFragmentType.
typealias NotificationUtils = enums.LessonFragmentType
