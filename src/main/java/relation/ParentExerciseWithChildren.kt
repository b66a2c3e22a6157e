package relation

import androidx.room.Embedded
import androidx.room.Relation
import app.velroria.Velroria.model.exercise.ChildExerciseModel
import app.velroria.Velroria.model.exercise.ParentExercisesModel

// A lesson's parent exercise with its child exercises (ContentDao.getParentExercisesWithChildren).
data class ParentExerciseWithChildren(
    @JvmField @Embedded val parent: ParentExercisesModel,
    @JvmField @Relation(parentColumn = "parentExerciseId", entityColumn = "parentExerciseId") val children: List<ChildExerciseModel>,
)
