package dialog

// The full-screen video dialog under the name the exercise part's fullscreen click imports.
typealias FullscreenDialog = common.FullscreenVideoDialog
