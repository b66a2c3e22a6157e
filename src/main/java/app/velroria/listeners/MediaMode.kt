package app.velroria.listeners

// What a player screen is playing: nothing yet, the voice or the video.
enum class MediaMode {
    None,
    Voice,
    Video
}
