package app.velroria.sync

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import common.VideoFrameLoader
import image.ImageLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Runs, where it is called, a coroutine block that the Java code builds (a SuspendLambda such as
// common.MediaDownloadCoroutine or common.VideoFrameLoader): SyncUtils starts them with `.launch()`.
suspend fun Function2<*, *, *>.launch() {
    @Suppress("UNCHECKED_CAST")
    val block = this as suspend CoroutineScope.() -> Unit
    coroutineScope { block() }
}

// SyncUtils.loadImage's loader: a frame of the video at path, put into the view (common.VideoFrameLoader)
fun ImageLoadCoroutine(path: String, activity: AppCompatActivity, view: ImageView, callback: ImageLoadCallback?) =
    VideoFrameLoader(path, activity, view, callback, null)
