package support

// The name HomeViewModel imports for the home boxes' item type.
typealias LessonDao = types.HomeItemType
