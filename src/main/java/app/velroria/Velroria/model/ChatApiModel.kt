/*
 * Wraps one page of received chat messages together with the pagination data that goes with that
 * page.
 */
package app.velroria.Velroria.model

data class ChatApiModel(
    val messages: List<ChatReceiveModel>,
    val pagination: PaginationModel
)
