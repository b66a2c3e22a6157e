package app.velroria.downloadmanager

import app.velroria.Velroria.helpers.downloadutils.DownloadRequest.Info

// Told of each change of a download's state and progress (DownloadManager.listeners).
interface DownloadListener {
    fun onDownloadProgressUpdated(downloadInfo: Info) {}

    fun onUpdate(info: Info) = onDownloadProgressUpdated(info)
}
