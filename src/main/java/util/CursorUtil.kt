package util

import checkout.VideoPlayerFragment

// The video player dialog's factory under the name the help video click uses.
object CursorUtil {
    @JvmStatic
    fun newPlayerFragment(url: String, playerRequestedFromPopUpActivity: Boolean): VideoPlayerFragment =
        VideoPlayerFragment.createVideoDialog(url, playerRequestedFromPopUpActivity)
}
