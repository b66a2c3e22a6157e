package listeners

// ChatActivity's player and recorder listeners under the names it imports them by
typealias ChatPlaybackCompletionListener = app.velroria.listeners.MediaCompletionListener
typealias ChatPlaybackErrorListener = app.velroria.listeners.MediaErrorListener
typealias RecordingTimer = app.velroria.listeners.CountdownTimerCallback
