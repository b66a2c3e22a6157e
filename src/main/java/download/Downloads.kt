package download

// The download queue's listener and states under the names the flash card screen imports.
typealias DownloadListener = app.velroria.downloadmanager.DownloadListener

typealias DownloadStatus = app.velroria.downloadmanager.DownloadStatus
