package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.repository.FlashCardRepository

class PopUpSettingViewModel(private val repository: FlashCardRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val settings = MutableLiveData<GetSettingData?>()
    val settingsError = MutableLiveData<String?>()
    val settingsStatus = MutableLiveData<String?>()
    val settingsExtra = MutableLiveData<String?>()
    val settingsItems = MutableLiveData<String?>()
    val settingsItemsError = MutableLiveData<String?>()
    val settingsResult = MutableLiveData<String?>()
}
