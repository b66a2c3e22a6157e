package enums

// The screens LessonActivity shows in its frame; the name is the fragment's tag.
enum class LessonFragmentType {
    Initial,
    FlashCard,
    ChildExercise
}
