package support

// The "type" of an unblocked book item of the splash answer: a whole book, or one session (SplashSaveUnblockedCoroutine).
enum class UnblockedBookType {
    book,
    session
}
