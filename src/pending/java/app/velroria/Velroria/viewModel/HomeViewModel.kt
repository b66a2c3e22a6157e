package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.velroria.repository.HomeRepository
import app.velroria.tasks.HomeLoadJob
import support.LessonDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(private val repository: HomeRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val mainApp = MutableLiveData<ArrayList<LessonDao>>()
    val mainAppError = MutableLiveData<String?>()

    fun loadMainAppItem(mainAppItem: LessonDao) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            HomeLoadJob(this@HomeViewModel, mainAppItem)
        }
    }
}
