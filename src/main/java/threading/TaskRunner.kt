package threading

import android.os.Handler
import android.os.Looper

// Runs work on the main thread.
object TaskRunner {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun run(task: Runnable) {
        handler.post(task)
    }
}
