package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import database.DescriptionBinding
import app.support.DocumentType
import app.velroria.tasks.MediaByteArrayCallback

class PopUpMediaActivityViewModel(private val repository: DescriptionBinding) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val mediaError = MutableLiveData<String>()

    fun downloadMedia(fileName: String?) {
        val docType = DocumentType.Pdf
        loading.value = true
        val url = "https://learnapp.example$fileName"
        repository.api.download(url).enqueue(MediaByteArrayCallback(this,docType,2))
    }
}
