package app.support

// The kind of media fetched as bytes (MediaByteArrayResponse): PDF documents and voice messages.
enum class DocumentType {
    Pdf,
    Voice
}
