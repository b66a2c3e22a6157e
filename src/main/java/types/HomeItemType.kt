package types

// The four boxes of the home tab; each names the main-app item (MainAppModel.type) it opens.
enum class HomeItemType {
    words,
    alphabet,
    course,
    longText
}
