package app.velroria.downloadmanager

// What a running download reports, one event at a time (DownloadJob emits, DownloadStateCollector handles).
sealed class DownloadEvent

class ProgressEvent(val range: ByteRange) : DownloadEvent()

object CompletedEvent : DownloadEvent()

class FailedEvent(val status: DownloadStatus) : DownloadEvent()
