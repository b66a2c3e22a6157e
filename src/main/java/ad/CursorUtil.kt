package ad

import androidx.core.os.bundleOf
import checkout.VideoPlayerFragment

/** Builds the full-screen video dialog for a media URL (PopUpMediaActivity's video). */
object CursorUtil {

    @JvmStatic
    fun createVideoDialog(url: String, requestedFromPopUpActivity: Boolean): VideoPlayerFragment =
        VideoPlayerFragment().apply {
            arguments = bundleOf(
                "playerRequestedFromPopUpActivity" to requestedFromPopUpActivity,
                "playerFragmentUrl" to url,
                "playerFragmentPosition" to 0L
            )
        }
}
