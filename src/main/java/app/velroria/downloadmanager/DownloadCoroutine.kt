/*
 * Runs one download: it reuses or creates the stored record for the task's URL, marks it in
 * progress, shows the saved percentage on a notification, then fetches the URL and collects the
 * task's download flow with a DownloadStateCollector. Cancellation marks the record PAUSED and any
 * other exception marks it FAILED; either way the callback gets a new Info with that state and the
 * listener runs.
 */
package app.velroria.downloadmanager

import android.util.Log
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class DownloadCoroutine(
    private val task: DownloadTask,
    private val callback: (DownloadRequest.Info) -> Unit,
    private val listener: () -> Unit,
) {
    // the names DownloadManager gives the two callbacks
    constructor(task: DownloadTask, onTaskFinished: () -> Unit, onUpdate: (DownloadRequest.Info) -> Unit) :
        this(task, onUpdate, onTaskFinished)

    /**
     * coroutineScope gives invoke a child scope of the caller and returns only once the download
     * has finished or been handled as paused or failed.
     */
    suspend fun run() = coroutineScope { invoke(this) }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            val url = task.pending.url
            val existing = task.repository.findByUrl(url)

            val info = if (existing != null) {
                existing.state = DownloadStatus.INPROGRESS
                task.notificationId = existing.notificationId

                // The record is saved as in progress, with its temp name blanked if that file is
                // no longer in cacheDir.
                val fileName = File(task.context.cacheDir, existing.tempName)

                if (!fileName.exists()) {
                    existing.tempName = ""
                }
                task.repository.upsert(existing)
                existing

            } else {
                // New records start at progress "0,0" with an id drawn from 1 to 500 inclusive,
                // which the progress notification then uses.
                val notificationId = Random.nextInt(1..500)
                task.notificationId = notificationId
                DownloadRequest.Info(
                    url = url,
                    state = DownloadStatus.INPROGRESS,
                    progress = "0,0",
                    mediaType = task.pending.mediaType.name,
                    notificationId = notificationId
                ).also { task.repository.upsert(it) }
            }

            // Restore initial progress on notification
            task.notificationId?.let { notificationId ->
                val parts = info.progress!!.split(",")

                // Progress is stored as "downloaded,total": "300,1200" gives 300*100/1200 = 25
                // percent, and a total of 0 gives 0 rather than dividing by zero. A null or
                // malformed value throws and ends in the FAILED branch.
                val downloaded = parts[0].toLong()
                val total = parts[1].toLong()

                val initPercent = if (total != 0L) {
                    (downloaded * 100 / total).toInt()
                } else 0

                task.updateProgressNotification(
                    notificationId,
                    initPercent
                )

            }

            val response = task.networkClient.fetch(url, task.pending.headers)

            val flow = task.downloadFlow(
                response, info
            )

            flow.collect(
                DownloadStateCollector(info, task, callback, listener)
            )

        } catch (e: CancellationException) {
            // Coroutine cancellation uses this same exception type, so a cancelled job is recorded
            // as PAUSED; the listener runs before the callback here, the reverse of the failure
            // branch.
            Log.d(task.tag, "failed in CancellationException")
            listener.invoke()
            val info = DownloadRequest.Info(
                url = task.pending.url,
                state = DownloadStatus.PAUSED
            )

            task.repository.updateState(
                task.pending.url,
                DownloadStatus.PAUSED
            )
            callback.invoke(info)
        } catch (e: Exception) {
            Log.d(task.tag, "failed in Exception")

            val info = DownloadRequest.Info(
                url = task.pending.url,
                state = DownloadStatus.FAILED
            )

            task.repository.updateState(
                task.pending.url,
                DownloadStatus.FAILED
            )

            callback.invoke(info)
            listener.invoke()
        }
    }
}
