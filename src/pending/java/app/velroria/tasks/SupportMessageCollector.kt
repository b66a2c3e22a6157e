package app.velroria.tasks

import app.velroria.Velroria.viewModel.SupportViewModel
import kotlinx.coroutines.flow.collectLatest

class SupportMessageCollector(
    private val viewModel: SupportViewModel,
    private val deviceId: String,
    private val limit: Int
) {
    suspend fun collect() {
        viewModel.repository.getMessages(
            deviceId,
            limit,
            SupportMessageCallback(viewModel)
        ).let { items ->
            items.collectLatest { (userData, messages, index) ->
                SupportChatCoroutine(viewModel, userData, messages, index)
            }
        }
    }
}
