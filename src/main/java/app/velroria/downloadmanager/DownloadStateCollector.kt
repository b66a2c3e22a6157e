/*
 * Turns the DownloadEvents of one task into stored state, a progress notification and callbacks.
 * The Info is held in a Ref.ObjectRef and changed in place, so every callback receives the same
 * object. Progress events upsert the record as running and then call onComplete. Failed and
 * completed events write the final state by url, then call onComplete and onFinished, in that
 * order.
 */
package app.velroria.downloadmanager

import android.util.Log
import androidx.core.app.NotificationCompat
import app.velroria.Velroria.R
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest.Info
import app.velroria.Velroria.helpers.notificationutils.NotificationUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/*
* State Logic
* */
class DownloadStateCollector(
    private val infoRef: Ref.ObjectRef<Info>,
    private val tracker: DownloadTask,
    private val onComplete: (Info) -> Unit,
    private val onFinished: () -> Unit
) : FlowCollector<DownloadEvent> {
    /**
     * Wraps a plain Info in a new reference.
     */
    constructor(info: Info, tracker: DownloadTask, onComplete: (Info) -> Unit, onFinished: () -> Unit) :
        this(Ref.ObjectRef<Info>().apply { element = info }, tracker, onComplete, onFinished)

    override suspend fun emit(value: DownloadEvent) {
        val info = infoRef.element
        when (value) {
            is ProgressEvent -> {
                info.state = DownloadStatus.RUNNING
                // Stored in the same "start,end" form that DownloadJob parses to resume, e.g.
                // "2048,8192".
                info.progress = "${value.range.start},${value.range.end}"
                info.tempName = info.tempName
                // When the task has no notification id, -1 is stored.
                info.notificationId = tracker.notificationId ?: -1
                tracker.repository.upsert(info)

                val (downloaded, total) = info.progress.split(",")
                    .let { it[0].toLong() to it[1].toLong() }

                // Whole percent, e.g. 2048 of 8192 gives 25. A zero total gives 0 instead of
                // dividing by zero.
                val progress = if (total == 0L) 0 else (downloaded.times(100) / total).toInt()
                val notificationId = tracker.notificationId
                val title = tracker.pending.title

                // The ongoing notification is reposted on each progress event, but only when the
                // task has a notification id.
                notificationId?.let {
                    val notificationManager = NotificationUtils
                        .getNotificationManager(tracker.context)
                    notificationManager?.let {

                            val notification = NotificationCompat.Builder(
                                tracker.context,
                                "velroria_download_channel"
                            )
                                .setSmallIcon(R.drawable.ic_arrow_bottom)
                                .setContentTitle(title)
                                .setProgress(100, progress, false)
                                .setOngoing(true)
                                .build()

                            notificationManager.notify(notificationId, notification)
                        }
                    }

                onComplete(info)
            }

            is FailedEvent -> {
                Log.d(tracker.tag, "failed in body")
                // The status carried by the event is not read, so both paused and failed outcomes
                // are stored as PAUSED.
                info.state = DownloadStatus.PAUSED
                tracker.repository.updateState(
                    info = tracker.pending.url,
                    newState = DownloadStatus.PAUSED
                )
                onComplete(info)
                onFinished()
            }

            CompletedEvent -> {
                info.state = DownloadStatus.COMPLETED
                tracker.repository.updateState(
                    info = tracker.pending.url,
                    newState = DownloadStatus.COMPLETED
                )
                val notificationId = tracker.notificationId
                // The progress notification is removed once the download is complete.
                notificationId?.let {
                    NotificationUtils.getNotificationManager(tracker.context)?.cancel(it)
                }
                onComplete(info)
                onFinished()
            }
        }
    }
}
