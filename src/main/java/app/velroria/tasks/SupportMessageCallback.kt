package app.velroria.tasks

import app.velroria.Velroria.viewModel.SupportViewModel
import com.skydoves.sandwich.StatusCode

// The error collector of the support messages (repository/SupportMessagesFetch): the failed request's status
// goes to ticketStatus, which ChatActivity watches. It is the app's half (kind 0) of SupportFlowHandler,
// whose other half is kotlinx.coroutines' own flow check and stays out of the build.
class SupportMessageCallback(private val target: SupportViewModel) : (StatusCode, String?) -> Unit {
    override fun invoke(status: StatusCode, message: String?) {
        target.ticketStatus.postValue(status)
    }
}
