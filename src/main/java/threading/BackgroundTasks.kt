package threading

import java.util.concurrent.Executors

// Runs work on a background thread (ChatActivity's socket connect/disconnect).
object BackgroundTasks {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun run(task: Runnable) {
        executor.execute(task)
    }
}
