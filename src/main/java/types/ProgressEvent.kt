package types

// The state of the home tab's load from the server (HomeViewModel.mainAppError).
sealed class ProgressEvent {
    object Start : ProgressEvent()
    object Errored : ProgressEvent()
    data class Progress(val percent: Int) : ProgressEvent()
    object Success : ProgressEvent()
    object ErroredInTimeout : ProgressEvent()
    object ErroredInNoInternet : ProgressEvent()
}
