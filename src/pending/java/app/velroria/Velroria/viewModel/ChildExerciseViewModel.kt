package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.velroria.repository.FlashCardRepository
import app.velroria.tasks.ChildExerciseLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChildExerciseViewModel(private val repository: FlashCardRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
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
}
