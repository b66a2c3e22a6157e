/*
 * Looks up a stored download by id and cancels it when its state is PENDING, INPROGRESS or
 * RUNNING; a missing record or any other state leaves it untouched. It runs as a suspend function
 * handed to a coroutine launcher.
 */
package common

import app.velroria.downloadmanager.DownloadManager
import app.velroria.downloadmanager.DownloadStatus

import kotlinx.coroutines.CoroutineScope

class DownloadResumeJob(val downloadManager: DownloadManager, val downloadId: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pendingDownload = downloadManager.store.getDownloadInfo(downloadId)
        if (pendingDownload != null) {
            when (pendingDownload.state) {
                DownloadStatus.PENDING, DownloadStatus.INPROGRESS, DownloadStatus.RUNNING -> {
                    downloadManager.cancelDownload(downloadId)
                }
                else -> {}
            }
        }
    }
}
