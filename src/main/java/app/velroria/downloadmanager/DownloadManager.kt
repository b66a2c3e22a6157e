/*
 * Keeps a queue of media downloads and runs them one at a time, each as a DownloadTask whose
 * coroutine is launched on the IO dispatcher. The pending deque serves as the lock for both
 * pending and trackers. A task's finish callback removes its queue entry and starts the next one.
 * Cancelling removes the item, cancels its job, marks the stored record paused and tells every
 * listener.
 */
package app.velroria.downloadmanager

import android.content.Context
import android.util.Log
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest.Info
import api.FileDownloadApi
import app.velroria.Velroria.helpers.notificationutils.NotificationUtils
import app.support.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadManager(
    private val repository: DownloadRepository,
    private val client: FileDownloadApi,
    private val context: Context
) {
    @JvmField val pending = ArrayDeque<DownloadItem>()
    @JvmField val trackers = mutableMapOf<String, DownloadTask>()
    val listeners = mutableSetOf<DownloadListener>()

    // the stored state of the downloads, by url
    val store: DownloadRepository get() = repository

    suspend fun cancelDownload(url: String) {
        Log.e("DownloadManager", "onCancelDownload - $url")
        // The block's value is the tracker removed for this url, or null, so the job is cancelled
        // outside the lock.
        synchronized(pending) {
            pending.find { it.url == url }?.let { pending.remove(it) }
            trackers.remove(url)
        }?.let {
            Log.e("DownloadManager", "onCancelDownload - tracker is find")
            it.job?.cancel()
        }
        // Listeners receive a copy of the stored record with its state set to PAUSED, and its
        // notification is cleared first.
        repository.findByUrl(url)?.let { info ->
            Info(
                id = info.id,
                url = info.url,
                tempName = info.tempName,
                state = DownloadStatus.PAUSED,
                progress = info.progress,
                mediaType = info.mediaType,
                notificationId = info.notificationId,
            ).let { fixedInfo ->
                NotificationUtils.getNotificationManager(context)?.cancel(fixedInfo.notificationId)
                dispatchUpdate(fixedInfo)
            }
        }
        repository.updateState(info = url, newState = DownloadStatus.PAUSED)
    }

    // starts the download at the head of the queue, which stays there until it ends, so that downloads run in turn
    fun startNext(): Unit = synchronized(pending) {
        pending.firstOrNull()?.let { p ->
            val t = DownloadTask(p, repository, client, context)
            trackers[p.url] = t
            t.job = CoroutineScope(Dispatchers.IO)
                .launch {
                DownloadCoroutine(t,
                    onTaskFinished = { synchronized(pending) { pending.remove(p) }; startNext() },
                    onUpdate = { dispatchUpdate(it) }
                ).run()
            }
        }
    }

    // queues a media file, as common.MediaDownloadCoroutine does, unless it is being downloaded already
    fun downloadMedia(url: String, title: String, mediaType: MediaType) {
        if (trackers[url] == null) {
            synchronized(pending) {
                // The file name is the text after the last slash, e.g. "a/b/clip.mp4" gives
                // "clip.mp4".
                pending.addLast(DownloadItem(url, url.substringAfterLast("/"), title, mediaType))
                // A size of 1 means the queue was idle, so this item starts now. Otherwise the
                // running chain reaches it later.
                if (pending.size == 1) startNext()
            }
        }
    }

    private fun dispatchUpdate(info: Info) {
        // A failed download is dropped from trackers and from the queue before listeners hear of
        // it.
        if (info.state == DownloadStatus.FAILED) synchronized(pending) {
            trackers.remove(info.url)
            pending.find { it.url == info.url }?.let { pending.remove(it) }
        }
        listeners.forEach { it.onUpdate(info) }
    }
}
