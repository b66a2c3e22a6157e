package common

import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

// The child exercise's full-screen video (FragmentClickListener), shown in FullscreenVideoDialog.
class TopVideoDialog(private val activity: FragmentActivity, private val player: ExoPlayer, private val playerView: PlayerView) {
    fun show() = FullscreenVideoDialog(activity, player, playerView).show()
}
