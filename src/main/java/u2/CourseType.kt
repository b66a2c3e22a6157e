package u2

// The kind of main-app item a course screen opens (argument "courseType"); hasParts: its courses are grouped
// under parent courses; lessons: the lesson list shows the parent course's header instead of the item's.
enum class CourseType(@JvmField val hasParts: Boolean, val lessons: Boolean) {
    words(true, false),
    course(true, false),
    alphabet(true, false),
    grammerspeaking(false, false),
    IELTS(true, true),
    officialexam(true, true)
}
