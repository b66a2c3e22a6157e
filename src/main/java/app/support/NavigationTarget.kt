package app.support

// The name ChildExerciseFragment imports; MainActivity's screens are navigation.FragmentType.
typealias NavigationTarget = navigation.FragmentType
