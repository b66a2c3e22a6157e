package app.velroria.tasks

import app.velroria.Velroria.model.ChatReceiveModel
import app.velroria.Velroria.viewModel.SupportViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Support chat: a message that arrived on the chat socket is stored with the category's cached messages.
// ChatSocketListener starts it as a coroutine block.
class ChatReceiveSaver(
    private val viewModel: SupportViewModel,
    private val message: ChatReceiveModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.database.insertSupportMessage(message)
    }
}
