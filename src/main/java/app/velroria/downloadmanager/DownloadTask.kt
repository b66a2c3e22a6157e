package app.velroria.downloadmanager

import android.content.Context
import androidx.core.app.NotificationCompat
import app.velroria.Velroria.R
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest.Info
import app.velroria.Velroria.helpers.notificationutils.NotificationUtils
import api.FileDownloadApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import java.io.File

// One download of the queue: what it fetches, its notification and the job that runs it.
class DownloadTask(
    val pending: DownloadItem,
    val repository: DownloadRepository,
    val networkClient: FileDownloadApi,
    val context: Context,
) {
    val tag = "DownloadTask"
    var notificationId: Int? = null
    var job: Job? = null

    /**
     * The bar runs from 0 to 100, so progress is a percentage; an ongoing notification cannot be
     * swiped away while the file is coming.
     */
    fun updateProgressNotification(notificationId: Int, progress: Int) {
        val notification = NotificationCompat.Builder(context, NotificationUtils.DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_arrow_bottom)
            .setContentTitle(pending.title)
            .setProgress(100, progress, false)
            .setOngoing(true)
            .build()
        // Without a notification manager the update is dropped and nothing is shown.
        NotificationUtils.getNotificationManager(context)?.notify(notificationId, notification)
    }

    // writes the body into the download's file (DownloadJob), reporting as it goes
    fun downloadFlow(body: ResponseBody, info: Info): Flow<DownloadEvent> = flow {
        DownloadJob(info, this@DownloadTask, body).invoke(this)
    }

    companion object {
        // where a finished download is kept: a folder per media type, under the file's own name
        fun targetFile(task: DownloadTask, context: Context, fileName: String, name: String): File {
            val folder = File(context.filesDir, name)
            // The result of mkdirs is not checked; a folder that already exists is used as it is.
            folder.mkdirs()
            return File(folder, fileName)
        }
    }
}
