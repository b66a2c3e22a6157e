package app.support

// Support chat categories, in the order of the support screen's buttons (ChatActivity's header follows the ordinal).
enum class ChatCategory {
    support,
    offer,
    education
}
