package models

// The kinds of file a chat message can carry.
enum class FileFormat {
    pdf
}
