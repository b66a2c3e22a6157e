package app.support

import app.velroria.Velroria.R

// The kind of a downloaded or cached media file; a book's mediaType names one of them.
enum class MediaType(val labelRes: Int?) {
    Video(R.string.mediaTypeVideo),
    Music(R.string.mediaTypeMusic),
    Image(R.string.mediaTypeImage)
}
