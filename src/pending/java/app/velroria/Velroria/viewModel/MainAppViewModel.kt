package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.repository.NotificationTokenSender

class MainAppViewModel(private val repository: NotificationTokenSender) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val result = MutableLiveData<String?>()
    val error = MutableLiveData<String?>()
}
