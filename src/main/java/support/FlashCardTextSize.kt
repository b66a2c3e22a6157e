package support

// The name the display settings use for the flash card text size; the enum is settings.TextSizeLevel.
typealias FlashCardTextSize = settings.TextSizeLevel
