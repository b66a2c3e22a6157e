package websocket

import io.socket.client.Socket

/** ChatActivity's socket work run off the main thread: 0 connects the chat socket, 1 disconnects it. */
class SocketTask(private val socket: Socket, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> socket.connect()
            else -> socket.disconnect()
        }
    }
}
