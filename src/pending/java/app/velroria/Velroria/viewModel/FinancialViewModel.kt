package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.repository.FinancialRepository
import app.velroria.tasks.FinancialCallback

class FinancialViewModel(private val repository: FinancialRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val financials = MutableLiveData<FinancialData?>()
    val financialResult = MutableLiveData<String?>()
    val financialError = MutableLiveData<String?>()
    val financialStatus = MutableLiveData<String?>()
    val financialExtra = MutableLiveData<String?>()

    fun loadFinancials() {
        loading.value = true
        repository.api.getFinancials().enqueue(FinancialCallback(this,1))
    }
}
