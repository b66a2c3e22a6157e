package support

// The name CustomTextView imports the text size levels by; the enum is settings.TextSizeLevel.
typealias TextSize = settings.TextSizeLevel
