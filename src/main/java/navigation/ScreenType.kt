package navigation

// The name the profile screen uses; the enum is navigation.FragmentType.
typealias ScreenType = FragmentType
