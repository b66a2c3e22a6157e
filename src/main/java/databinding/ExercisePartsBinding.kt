package databinding

// The name common.ClickListener's case 3 gives the child exercise screen's binding (its parts list).
typealias ExercisePartsBinding = app.velroria.Velroria.databinding.FragmentChildExerciseBinding
