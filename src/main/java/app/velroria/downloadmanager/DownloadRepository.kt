package app.velroria.downloadmanager

import app.velroria.Velroria.helpers.downloadutils.DownloadRequest
import app.velroria.dao.DownloadDao

/**
 * Rows are keyed by URL: one stored download per URL.
 */
class DownloadRepository(private val downloadDao: DownloadDao) {

    // Inserts a new row, or updates the stored one with the same URL
    suspend fun upsert(info: DownloadRequest.Info) {
        // A new row is inserted only when no row has this URL; otherwise state, progress, temp
        // name and notification id are overwritten on the existing one.
        if (findByUrl(info.url) == null) {
            downloadDao.insert(info)
        } else {
            downloadDao.updateInfo(
                info.state,
                info.progress,
                info.tempName,
                info.notificationId,
                info.url
            )
        }
    }

    /**
     * Returns null when no row has this URL.
     */
    fun findByUrl(url: String): DownloadRequest.Info? = downloadDao.findByUrl(url)

    suspend fun updateState(url: String, state: DownloadStatus) {
        downloadDao.updateState(url, state)
    }

    fun getDownloadInfo(url: String): DownloadRequest.Info? = findByUrl(url)

}

// the argument names DownloadManager and DownloadStateCollector call it with
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
suspend fun DownloadRepository.updateState(info: String, newState: DownloadStatus) = updateState(url = info, state = newState)
