package messaging

// the download listener under the name ChatActivity imports it by
typealias DownloadListener = app.velroria.downloadmanager.DownloadListener
