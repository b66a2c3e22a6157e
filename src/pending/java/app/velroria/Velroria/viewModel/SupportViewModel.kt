package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import repository.SupportRepository

class SupportViewModel(private val repository: SupportRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val tickets = MutableLiveData<ArrayList<TicketData>?>()
    val ticketsError = MutableLiveData<String?>()
    val ticketStatus = MutableLiveData<String?>()
    val ticketExtra = MutableLiveData<String?>()
}
