package app.velroria.downloadmanager

// State of a media download, stored by name in download_info.state.
enum class DownloadStatus {
    PENDING,
    INPROGRESS,
    RUNNING,
    PAUSED,
    FAILED,
    COMPLETED,
    SUCCESS,
}
