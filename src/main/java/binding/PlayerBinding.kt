package binding

// The exercise part row's binding (with its player) under the name the fullscreen click imports.
typealias PlayerBinding = databinding.ChildExercisePartsListLayoutBinding
