package app.velroria.downloadmanager

import app.support.MediaType

// A media file waiting in the download queue; title is the text of its progress notification.
data class DownloadItem @JvmOverloads constructor(
    val url: String,
    val fileName: String,
    val title: String,
    val mediaType: MediaType,
    val headers: Map<String, String> = emptyMap(),
) {
    // the folder that the finished file goes to
    val name: String get() = mediaType.name
}
