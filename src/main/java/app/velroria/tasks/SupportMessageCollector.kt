/*
 * Collects support chat messages for a device and hands each emitted chat model to
 * SupportChatCoroutine. The class is a suspend block over a CoroutineScope whose invoke calls
 * collect. getMessages receives the device id, the limit and a SupportMessageCallback.
 */
package app.velroria.tasks

import app.velroria.Velroria.viewModel.SupportViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SupportMessageCollector(
    private val viewModel: SupportViewModel,
    private val deviceId: String,
    private val limit: Int
) : suspend (CoroutineScope) -> Unit {
    // CategoryFetchTask starts it as a coroutine block
    constructor(viewModel: SupportViewModel, deviceId: String, limit: Int, completion: Continuation<*>?) :
        this(viewModel, deviceId, limit)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        viewModel.repository.getMessages(
            deviceId,
            limit,
            SupportMessageCallback(viewModel)
        ).let { items ->
            items.collectLatest { chatApiModel ->
                SupportChatCoroutine(viewModel, null).invoke(chatApiModel, null)
            }
        }
    }
}
