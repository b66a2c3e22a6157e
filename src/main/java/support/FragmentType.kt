package support

// The name some callers import; the enum is navigation.FragmentType.
typealias FragmentType = navigation.FragmentType
