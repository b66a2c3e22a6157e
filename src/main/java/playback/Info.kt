package playback

// The download queue that SyncUtils.startMusicPlayback hands the voice file to, under the name it imports.
typealias Info = app.velroria.downloadmanager.DownloadManager
