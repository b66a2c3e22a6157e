package exercise

import androidx.room.Embedded
import androidx.room.Relation
import app.velroria.Velroria.model.exercise.ChildExerciseModel
import app.velroria.Velroria.model.exercise.ChildExercisePart

// A child exercise with its parts (childExercisePart_table rows whose parent is the exercise's id).
data class ChildExerciseData(
    @JvmField @Embedded val exercise: ChildExerciseModel,
    @JvmField @Relation(parentColumn = "exerciseId", entityColumn = "parent") val parts: List<ChildExercisePart>,
)
