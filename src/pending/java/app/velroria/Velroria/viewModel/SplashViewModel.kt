package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.repository.FinancialRepository
import app.velroria.tasks.SplashCallback

class SplashViewModel(private val repository: FinancialRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val splashResult = MutableLiveData<String?>()
    val splashError = MutableLiveData<String?>()
    val splashStatus = MutableLiveData<String>()
    val splashExtra = MutableLiveData<String?>()
    val databaseResult = MutableLiveData<Int>()
    val databaseError = MutableLiveData<String>()
    val databaseStatus = MutableLiveData<String>()

    fun initDatabase() {
        loading.value = true
        val url = "https://learnapp.example/api/v2/database/init"
        repository.api.initDatabase(url).enqueue(SplashCallback(this, 0))
        loading.value = false
    }
}
