package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.repository.SupportRepository
import app.velroria.Velroria.model.ChatReceiveModel
import app.velroria.Velroria.model.MediaByteArrayResponse
import app.velroria.Velroria.model.PaginationModel

/**
 * It only holds LiveData; no method here starts a request.
 */
class SupportViewModel(@JvmField val repository: SupportRepository) : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
    // a file of a message, downloaded (MediaByteArrayCallback 3)
    @JvmField
    val tickets = MutableLiveData<MediaByteArrayResponse>()
    val ticketsError = MutableLiveData<String?>()
    // the status of a failed page request (SupportMessageCallback)
    val ticketStatus = MutableLiveData<Any>()
    val ticketExtra = MutableLiveData<String?>()

    // one page of the chat (SupportChatCoroutine)
    @JvmField
    val chatMessages = MutableLiveData<List<ChatReceiveModel>>()

    /**
     * This is posted along with chatMessages, one value per page.
     */
    @JvmField
    val pagination = MutableLiveData<PaginationModel>()
}
