package support

// The name the display settings use for the exercise text size; the enum is settings.TextSizeLevel.
typealias FontSize = settings.TextSizeLevel
