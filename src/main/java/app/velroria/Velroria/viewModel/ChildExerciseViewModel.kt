package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.velroria.repository.FlashCardRepository
import app.velroria.tasks.ChildExerciseLoader
import app.velroria.tasks.ChildExerciseListCoroutine
import app.velroria.Velroria.model.exercise.ChildExerciseModel
import app.support.SingleUseValue
import exercise.ChildExerciseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChildExerciseViewModel(@JvmField val repository: FlashCardRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    /**
     * This picks the source in exerciseModelByOwnerId: 1 reads a parent exercise's children, and
     * any other value reads a session's.
     */
    var exerciseIndex = 0
    val exercise = MutableLiveData<ChildExerciseData>()
    val exerciseError = MutableLiveData<String>()
    val exerciseResult = MutableLiveData<String?>()

    fun loadChildExercise(parentID: String?, childExerciseId: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            ChildExerciseLoader(this@ChildExerciseViewModel, childExerciseId, parentID)
        }
    }

    // what the loaders post, each read once, into the LiveData ChildExerciseFragment observes: the child
    // exercise shown (ChildExerciseResetCoroutine) into exercise, the owner's child exercises
    // (ChildExerciseListCoroutine) into exerciseError; nothing reads their values under the declared types
    @Suppress("UNCHECKED_CAST")
    @JvmField val childExercises = exercise as MutableLiveData<SingleUseValue<ChildExerciseData?>>
    @Suppress("UNCHECKED_CAST")
    @JvmField val allIsUsed = exerciseError as MutableLiveData<SingleUseValue<List<ChildExerciseModel>>>

    // the owner's child exercises, in their order: a parent exercise's (1) or a session's (2)
    suspend fun exerciseModelByOwnerId(ownerId: String) {
        val database = repository.database
        val exercises = if (exerciseIndex == 1) database.contentDao().getChildExercises(ownerId)
        else database.childExerciseDao().getSessionChildExercises(ownerId)
        // The list is sorted by order before the handoff, and the handoff runs on the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            (ChildExerciseListCoroutine(this@ChildExerciseViewModel, exercises.sortedBy { it.order }, null)
                as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
