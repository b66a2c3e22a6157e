package relation

import androidx.room.Embedded
import androidx.room.Relation
import app.velroria.Velroria.model.exercise.ChildExerciseModel
import app.velroria.Velroria.model.session.SessionModel

// A session with its child exercises (childExercise_table rows whose sessionId is the session's id).
data class SessionWithChildExercise(
    @JvmField @Embedded val session: SessionModel,
    @JvmField @Relation(parentColumn = "id", entityColumn = "sessionId") val childExercises: List<ChildExerciseModel>,
)
