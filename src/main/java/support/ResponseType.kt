package support

import app.support.ContentType

// The content whose intro video the books screen reports seen (MarkContentSeenJob's ContentType).
enum class ResponseType(@JvmField val contentType: ContentType) {
    MainApp(ContentType.TYPE_BOOK)
}
