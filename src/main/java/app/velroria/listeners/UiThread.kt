package app.velroria.listeners

import android.os.Handler
import android.os.Looper

// Runs a screen update on the main thread (the download listeners are told from the download's thread).
object UiThread {
    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
