/*
 * Loads one child exercise from the database, choosing the lookup by the view model's
 * exerciseIndex, then deletes its flash card, records it as seen and passes the result to
 * ChildExerciseResetCoroutine on the main dispatcher. The top-level overload accepts a null owner
 * id and turns it into an empty string before loading.
 */
package app.velroria.tasks

import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.viewModel.ChildExerciseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import exercise.ChildExerciseData

class ChildExerciseLoader(
    private val viewModel: ChildExerciseViewModel,
    private val exerciseId: String,
    private val ownerId: String
) {
    suspend fun load() {
        val db = viewModel.repository.database
        // 1: the owner is a parent exercise, 2: the owner is a session
        val child = if (viewModel.exerciseIndex == 1) {
            val contentDao = db.contentDao()
            val result = contentDao.getChildExerciseNew(ownerId, exerciseId)
            result
        } else if (viewModel.exerciseIndex == 2) {
            val childExerciseDao = db.childExerciseDao()
            val result = childExerciseDao.getChildExercise(ownerId, exerciseId)
            result
        } else {
            // Any index other than 1 or 2 throws here, before the delete and insert below, so the
            // database is left unchanged.
            throw Exception("owner of child exercise is not defined !!")
        }
        db.contentDao().deleteFlashCard(exerciseId)
        db.seenContentDao().insertSeenContent(SeenContent(exerciseId,"childexercise"))
        // The lookup result is passed on unchanged, even when it is null.
        withContext(Dispatchers.Main) {
            ChildExerciseResetCoroutine(viewModel, child)
        }
    }
}

// the form ChildExerciseViewModel starts it in: the owner may be unknown
suspend fun ChildExerciseLoader(viewModel: ChildExerciseViewModel, exerciseId: String, ownerId: String?) =
    ChildExerciseLoader(viewModel, exerciseId, ownerId.orEmpty()).load()

/**
 * Builds the reset coroutine with no completion and runs its body once, directly.
 */
fun ChildExerciseResetCoroutine(viewModel: ChildExerciseViewModel, child: ChildExerciseData?) =
    ChildExerciseResetCoroutine(viewModel, child, null).invokeSuspend(Unit)
