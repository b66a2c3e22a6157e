package app.support

// The name HomeRepository imports for the home boxes' item type.
typealias LessonDao = types.HomeItemType
