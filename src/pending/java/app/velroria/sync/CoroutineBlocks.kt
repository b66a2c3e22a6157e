package app.velroria.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Runs, where it is called, a coroutine block that the Java code builds (a SuspendLambda such as
// common.MediaDownloadCoroutine or common.VideoFrameLoader): SyncUtils starts them with `.launch()`.
suspend fun Function2<*, *, *>.launch() {
    @Suppress("UNCHECKED_CAST")
    val block = this as suspend CoroutineScope.() -> Unit
    coroutineScope { block() }
}
