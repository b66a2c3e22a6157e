package app.velroria.Velroria.adapters

// The names ChildExerciseFragment imports; the classes are in app.velroria.adapter.
typealias ChildExercisePartsAdapter = app.velroria.adapter.ChildExercisePartAdapter
typealias PartClickListener = app.velroria.adapter.ChildExercisePartListener
typealias PartSelectionListener = app.velroria.adapter.ChildExerciseSelectListener
