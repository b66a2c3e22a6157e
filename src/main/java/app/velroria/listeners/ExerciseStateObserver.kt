/*
 * Routes ChildExerciseFragment's view-model updates into the fragment by kind. Kind 0 renders an
 * exercise, 1 switches loading on or off, and any other kind stores the exercise list and asks the
 * view model to load the entry at exerciseIndex. Rendering first stops playback and resets the
 * part indices, then sets the header, the media controls' visibility, the top image and the parts
 * list.
 */
package app.velroria.listeners

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.SingleUseValue
import app.velroria.Velroria.R
import app.velroria.Velroria.model.exercise.ChildExerciseModel
import app.velroria.adapter.ChildExercisePartAdapter
import com.bumptech.glide.Glide
import common.ServerOverride
import exercise.ChildExerciseData

// ChildExerciseFragment's view-model observers: 0 the child exercise to show (with its parts),
// 1 loading, 2 the owner's child exercises (the list the top sheet and next/previous go through).
class ExerciseStateObserver(private val fragment: ChildExerciseFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // A null payload from getContentIfNotHandled skips show entirely.
            0 -> ((value as SingleUseValue<*>).getContentIfNotHandled() as ChildExerciseData?)?.let { show(it) }
            1 -> fragment.run {
                val loading = value as Boolean
                setLoading(loading)
                // When loading ends, the play/pause button goes back to its play icon.
                if (!loading) binding.playPauseBtn.setImageResource(R.drawable.ic_play)
            }
            else -> fragment.run {
                @Suppress("UNCHECKED_CAST")
                val list = (value as SingleUseValue<*>).getContentIfNotHandled() as List<ChildExerciseModel>?
                    ?: return
                exercises = list
                // Guards against an index out of range: exerciseIndex 3 with a three-item list
                // loads nothing.
                if (exerciseIndex in list.indices) {
                    exerciseViewModel.loadChildExercise(childExerciseOwnerId, list[exerciseIndex].exerciseId)
                }
            }
        }
    }

    // the exercise's picture or video on top, its parts below, the player for its video or else its voice
    private fun show(data: ChildExerciseData) = fragment.run {
        // The old playback and voice are stopped before the fields switch to the new exercise.
        stopPlayback()
        releaseVoice()
        exercise = data.exercise
        parts = data.parts
        // -1 means that no part is highlighted and no part holds the video or the voice yet.
        highlightedPart = -1
        videoPartIndex = -1
        voicePartIndex = -1
        binding.headerExerciseName.text = data.exercise.title

        val hasVideo = !data.exercise.videoUrl.isNullOrEmpty()
        // Video takes priority over voice: an exercise that has both is played as Video, and
        // SeekBarListener then seeks the video rather than the voice.
        mediaType = when {
            hasVideo -> MediaMode.Video
            !data.exercise.voiceUrl.isNullOrEmpty() -> MediaMode.Voice
            else -> MediaMode.None
        }
        // The controls and the seek bar are hidden only for None, while the top video views depend
        // on hasVideo alone.
        val controls = if (mediaType == MediaMode.None) View.GONE else View.VISIBLE
        binding.bottomNavMediaControllers.visibility = controls
        binding.playersSeekBar.visibility = controls
        binding.staticTopVideoVideoView.visibility = if (hasVideo) View.VISIBLE else View.GONE
        binding.staticTopVideoPlayBtn.visibility = if (hasVideo) View.VISIBLE else View.GONE
        binding.staticTopVideoPlaceholder.visibility = if (hasVideo) View.VISIBLE else View.GONE
        val imageUrl = data.exercise.imageUrl
        if (imageUrl.isNullOrEmpty()) {
            showPlaceholders()
        } else {
            Glide.with(this).load(ServerOverride.rewrite("https://media.example$imageUrl"))
                .placeholder(R.drawable.video_place_holder).into(binding.staticTopImage)
        }

        // A new layout manager and adapter replace the old ones each time an exercise is shown.
        mLayoutManager = LinearLayoutManager(mActivity)
        binding.partsRv.layoutManager = mLayoutManager
        binding.partsRv.adapter = ChildExercisePartAdapter(data.parts, this).also { it.isReady = true }
    }
}
