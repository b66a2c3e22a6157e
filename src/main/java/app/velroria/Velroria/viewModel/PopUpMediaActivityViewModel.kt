/*
 * Downloads a file by its server path so the pop-up screen can observe the result. Both
 * downloadMedia forms add the path to the same base address, set loading, and enqueue a
 * MediaByteArrayCallback of kind 2 that carries the document type. The one-argument form always
 * passes Pdf.
 */
package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import binding.DescriptionBinding
import app.support.DocumentType
import app.velroria.tasks.MediaByteArrayCallback
import app.velroria.Velroria.model.MediaByteArrayResponse

class PopUpMediaActivityViewModel(@JvmField val repository: DescriptionBinding) : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
    // the downloaded file, or its failure (MediaByteArrayCallback 2)
    @JvmField
    val mediaError = MutableLiveData<MediaByteArrayResponse>()

    fun downloadMedia(fileName: String?) {
        val docType = DocumentType.Pdf
        loading.value = true
        // fileName is appended as is, so it must start with a slash; a null name becomes the text
        // null.
        val url = "https://learnapp.example$fileName"
        repository.api.download(url).enqueue(MediaByteArrayCallback(this,docType,2))
    }

    // the form PopUpMediaActivity calls: the file's path and its type
    fun downloadMedia(fileName: String?, type: DocumentType) {
        loading.value = true
        repository.api.download("https://learnapp.example$fileName").enqueue(MediaByteArrayCallback(this, type, 2))
    }
}
