package flashcard

import app.velroria.Velroria.view.lesson.LessonActivity
import app.velroria.Velroria.viewModel.LessonViewModel
import app.velroria.listeners.BaseFragment
import bindings.LessonIntroVideoBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * A lesson screen that plays the lesson's intro video inline (ClickListenerSwitch kind 13: from the media
 * cache or streamed, reported seen; kind 14: full screen). The lesson's first screen in this build is
 * lesson.LessonInitialFragment, which plays the video in the video player dialog instead.
 */
abstract class LessonIntroFragment : BaseFragment(), Player.Listener {
    /**
     * Reading mActivity or binding before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: LessonActivity
    lateinit var binding: LessonIntroVideoBinding
    /**
     * Null while no player exists. Callers must check before use.
     */
    @JvmField
    var player: ExoPlayer? = null

    abstract fun getViewModel(): LessonViewModel
}
