/*
 * Keeps download records addressed by URL: a record is inserted, then has its state alone or its
 * state, progress, temp name and notification id updated, and is looked up or deleted by that same
 * URL.
 */
package dao

import app.velroria.Velroria.helpers.downloadutils.DownloadRequest
import app.velroria.downloadmanager.DownloadStatus

// Room DAO of download_info, implemented by app.velroria.dao.DownloadDao.
interface DownloadDao {
    suspend fun insert(info: DownloadRequest.Info)

    suspend fun delete(url: String)

    suspend fun updateInfo(state: DownloadStatus, progress: String, tempName: String, notificationId: Int, url: String)

    suspend fun updateState(url: String, state: DownloadStatus)

    fun findByUrl(url: String): DownloadRequest.Info?
}
