package app.velroria.listeners

import android.widget.SeekBar

// The child exercise's seek bar (kind 2 of the app's seek listeners): dragging it moves the video or the voice.
class SeekBarListener(private val fragment: ChildExerciseFragment, private val kind: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        fragment.run {
            if (mediaType == MediaMode.Video) {
                videoPosition = progress.toLong()
                exoPlayer?.seekTo(videoPosition)
            } else {
                voicePosition = progress
                mediaPlayer?.seekTo(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
