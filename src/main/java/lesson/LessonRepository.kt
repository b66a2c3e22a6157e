package lesson

// The name some callers import; the class is repository.LessonRepository.
typealias LessonRepository = repository.LessonRepository
