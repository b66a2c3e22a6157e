package app.velroria.flashcard

import androidx.core.os.bundleOf
import common.ServerOverride
import app.support.MediaType
import app.velroria.Velroria.model.CardModel
import app.velroria.Velroria.model.FlashCard
import app.velroria.Velroria.view.lesson.LessonActivity
import app.velroria.Velroria.viewModel.LessonViewModel
import cache.MediaCache
import checkout.VideoPlayerFragment

/** The video hint of a flash card's card, played from the media cache when it is there. */
class VideoDialog(
    private val activity: LessonActivity,
    private val lessonViewModel: LessonViewModel,
    private val flashCard: FlashCard,
    private val card: CardModel
) : VideoPlayerFragment() {

    /** Sets the video to play; false when the card has none. */
    fun setOption(videoUrl: String?): Boolean {
        if (videoUrl.isNullOrEmpty()) return false
        val source = if (MediaCache.isCached(activity, videoUrl, MediaType.Video))
            MediaCache.getCachedFile(activity, videoUrl, MediaType.Video).path
        else ServerOverride.rewrite("https://media.example$videoUrl")
        arguments = bundleOf(
            "playerRequestedFromPopUpActivity" to false,
            "playerFragmentUrl" to source,
            "playerFragmentPosition" to 0L
        )
        return true
    }
}
