package dao

import app.velroria.Velroria.helpers.downloadutils.DownloadRequest

// Room DAO of download_info, implemented by app.velroria.dao.DownloadDao.
interface DownloadDao {
    suspend fun insert(info: DownloadRequest.Info)

    suspend fun delete(url: String)

    fun findByUrl(url: String): DownloadRequest.Info?
}
