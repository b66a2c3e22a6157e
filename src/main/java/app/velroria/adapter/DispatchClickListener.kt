/*
 * A single click listener runs one of three unrelated actions, chosen by id. The three untyped
 * arguments are cast to the types that branch expects, and a mismatch throws ClassCastException.
 * Id 0 opens a fullscreen video dialog for a child exercise part. Id 1 plays a lesson video from
 * the cache or the network, and any other id flips a flash card.
 */
package app.velroria.adapter

import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.os.bundleOf

import app.velroria.Velroria.R
import app.velroria.Velroria.model.CardModel
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.view.MainActivity

import cache.getFile
import cache.isCached
import u2.CourseFragment
import common.FullscreenVideoDialog
import u2.VideoOwnerType
import app.support.MediaType
import app.velroria.listeners.ChildExerciseFragment
import app.flashcard.ui.FlashCardViewModel
import network.isNetworkAvailable
import checkout.VideoPlayerFragment
import kotlin.jvm.internal.Ref
import com.google.android.exoplayer2.ExoPlayer
import databinding.ChildExercisePartsListLayoutBinding

/**
 * Argument types per id: for 0, ChildExercisePartAdapter, ExoPlayer and
 * ChildExercisePartsListLayoutBinding; for 1, CourseListHolder, ListItemAdapter and LessonModel;
 * otherwise FlashCardViewModel, Ref.BooleanRef and CardModel.
 */
class DispatchClickListener(val first : Any?, val second : Any?, val third : Any?, val id : Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(id) {
            0 -> {
                (first as ChildExercisePartAdapter).run {
                    val exoPlayer = second as ExoPlayer
                    val exoBinding = third as ChildExercisePartsListLayoutBinding
                    val exoView = exoBinding.videoPlayer
                    (listener as ChildExerciseFragment).run {
                        FullscreenVideoDialog(mActivity, exoPlayer, exoView).show()
                    }
                }
            }
            1 -> {
                val listItemHolder = first as CourseListHolder
                val listItemAdapter = second as ListItemAdapter
                val model = third as LessonModel
                // The play icon changes before any URL checks, so it changes even when the lesson
                // has no video or the network check returns early.
                listItemHolder.binding.lessonItemPlayImg.setImageDrawable(
                    (listItemAdapter.source as MainActivity).resources.getDrawable(R.drawable.course_played)
                )
                (listItemAdapter.callback as CourseFragment).run {
                    Log.d("CourseFragment", "Select Lesson Intro With Id: ${model.id}")
                    var videoURL : String
                    if (!model.videoUrl.isNullOrEmpty()) {
                        videoURL = "https://media.example" + model.videoUrl
                        mActivity.run {
                            // A cached file path replaces the remote URL, so playback works
                            // offline. Without a cache or a network, the handler toasts and
                            // returns before opening the player or marking the lesson seen.
                            // Otherwise it starts a download and streams the remote URL.
                            if (isCached(model.videoUrl, MediaType.Video))
                                videoURL = getFile(model.videoUrl, MediaType.Video).path
                            else if (!isNetworkAvailable()) {
                                Toast.makeText(
                                    this,
                                    requireContext().getString(R.string.NetworkNotAvailable),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            } else
                                downloadManager.downloadMedia(videoURL, model.title, MediaType.Video)
                        }
                        mActivity.showDialog(VideoPlayerFragment().apply { arguments = bundleOf("playerRequestedFromPopUpActivity" to false, "playerFragmentUrl" to videoURL, "playerFragmentPosition" to 0L) })
                        // Only unseen lessons are reported, so replays send nothing.
                        if (!model.seen)
                            viewModel.markSeen(model.id, VideoOwnerType.Lesson)
                    }
                }
            }
            else -> {
                (first as FlashCardViewModel).run {
                    if (canClick) {
                        // The flag is cleared before flipping and this listener never sets it
                        // back, so later clicks are ignored until other code sets it to true.
                        canClick = false
                        (second as Ref.BooleanRef).run {
                            (third as CardModel).run {
                                // The BooleanRef is shared with whoever built the listener, so
                                // each accepted click alternates the side passed to flip, for
                                // example false to true on the first click.
                                element = !element
                                flip(this, element)
                            }
                        }
                    }
                }
            }
        }
    }
}
