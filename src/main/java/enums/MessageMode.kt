package enums

// The kind of a support chat message (ChatReceiveModel.mode), as the server names it.
enum class MessageMode {
    voice,
    text,
    image,
    pdf
}
