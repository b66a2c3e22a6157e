package navigation

// A screen that handles the back button itself, under the name the flash card screen imports.
typealias BackPressHandler = h2.BackPressListener
