package downloads

// The name common.DownloadResumeJob imports; the enum is app.velroria.downloadmanager.DownloadStatus.
typealias DownloadStatus = app.velroria.downloadmanager.DownloadStatus
