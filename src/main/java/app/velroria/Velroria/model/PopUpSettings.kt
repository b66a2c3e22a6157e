/*
 * Holds the mutable popup settings: the chosen package, course and lessons, random and marked
 * flags, a time value, trigger times kept as strings, and a version counter.
 */
package app.velroria.Velroria.model

data class PopUpSettings(
    var selectedPackageId: String? = null,
    var selectedPackageTitle: String? = null,
    var selectedParentCourseId: String? = null,
    var selectedCourseId: String? = null,
    var selectedLessonsId: List<String> = emptyList(),
    var selectedLessonsOrder: List<Int> = emptyList(),
    var randomStatus: Boolean = false,
    var markedStatus: Boolean = false,
    var selectedTime: Int = 1,
    var lastSeenCardOrder: Int = -1,
    var lastTriggerTime: String? = null,
    var nextTriggerTime: String? = null,
    var settingVersion: Int = 0
)
