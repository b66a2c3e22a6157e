package app.support

// The name the profile-data screen uses; the enum is navigation.FragmentType.
typealias PageType = navigation.FragmentType
