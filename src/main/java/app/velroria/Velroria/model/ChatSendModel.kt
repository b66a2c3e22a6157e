/*
 * Outgoing chat message payload; isAdmin defaults to false when callers leave it out.
 */
package app.velroria.Velroria.model

data class ChatSendModel(
    val clientId:String,
    val mode:String,
    val category:String,
    val isAdmin:Boolean=false,
    val image:String,
    val message:String,
    val voice:String
)
