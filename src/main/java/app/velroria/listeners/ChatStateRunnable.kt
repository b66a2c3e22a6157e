package app.velroria.listeners

import app.velroria.Velroria.view.ChatActivity

// The chat's connection state on the screen (kind 0): while the socket cannot connect, the message
// box and its buttons are disabled; once it connects they are enabled again.
class ChatStateRunnable(private val kind: Int, private val activity: ChatActivity, private val disconnected: Boolean) : Runnable {
    override fun run() {
        activity.binding.CHAInsertTextArea.isEnabled = !disconnected
        activity.binding.CHAMicrophone.isEnabled = !disconnected
        activity.binding.CHAPhoto.isEnabled = !disconnected
    }
}
