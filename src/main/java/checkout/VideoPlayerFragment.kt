package checkout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import common.ServerOverride
import databinding.DialogVideoViewFullScreenBinding

// The video player dialog: plays the video of its arguments (playerFragmentUrl, a cached file's path or a media URL,
// from playerFragmentPosition ms). Opened from the pop-up media screen (playerRequestedFromPopUpActivity), back closes
// that screen too (PopUpDialog).
open class VideoPlayerFragment : DialogFragment() {

    companion object {
        /**
         * This always starts at position 0. playerFragmentPosition is read back in onViewCreated.
         */
        @JvmStatic
        fun createVideoDialog(url: String, playerRequestedFromPopUpActivity: Boolean) = VideoPlayerFragment().apply {
            arguments = bundleOf(
                "playerRequestedFromPopUpActivity" to playerRequestedFromPopUpActivity,
                "playerFragmentUrl" to url,
                "playerFragmentPosition" to 0L
            )
        }
    }

    lateinit var binding: DialogVideoViewFullScreenBinding
    var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the full-screen
        // theme is not applied.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (requireArguments().getBoolean("playerRequestedFromPopUpActivity")) PopUpDialog(this, requireActivity(), theme)
        else super.onCreateDialog(savedInstanceState)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogVideoViewFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing URL argument becomes an empty string rather than throwing.
        val url = requireArguments().getString("playerFragmentUrl").orEmpty()
        val position = requireArguments().getLong("playerFragmentPosition")
        player = ExoPlayer.Builder(requireContext()).build().also {
            binding.DialogVideoView.player = it
            it.setMediaItem(MediaItem.fromUri(ServerOverride.rewrite(url)))
            it.prepare()
            // The seek comes after setMediaItem so the position applies to this item. Playback
            // starts once the player is prepared.
            it.seekTo(position)
            it.playWhenReady = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view drops the player before it is released. player is nulled so a recreated view
        // builds a fresh one in onViewCreated.
        binding.DialogVideoView.player = null
        player?.release()
        player = null
    }
}
