package support

import app.velroria.Velroria.R

// A book's media (BookModel.mediaType) with the title the books screen shows for it.
enum class MediaKind(@JvmField val titleRes: Int?) {
    Video(R.string.mediaTypeVideo),
    Music(R.string.mediaTypeMusic),
    Image(R.string.mediaTypeImage)
}
