package profile

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.gelitenight.waveview.library.WaveView

// Runs the waves of the profile picture's upload view: they move while the picture uploads, and the water
// rises with the upload's percent (ProfileDataObserver).
class WaveHelper(private val waveView: WaveView) {
    private var animatorSet: AnimatorSet? = null

    /**
     * A repeated start cancels the running set first, so only one set drives the view.
     */
    fun start() {
        waveView.setShowWave(true)
        val waveShift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
            interpolator = LinearInterpolator()
        }
        // Amplitude swings between 0.0001 and 0.05 and back, each way taking five seconds.
        val amplitude = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = 5000
            interpolator = LinearInterpolator()
        }
        // The water rises to 5% over one second. Until this animator ends, both it and setProgress
        // write the level.
        val waterLevel = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, 0.05f).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
        }
        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            playTogether(listOf<Animator>(waveShift, amplitude, waterLevel))
            start()
        }
    }

    fun setProgress(percent: Int) {
        // Percent to ratio, e.g. 42 gives 0.42. Values over 100 are not clamped here.
        waveView.waterLevelRatio = percent / 100f
    }

    fun cancel() {
        // end() rather than cancel() sets the animators' end values before the wave is hidden.
        animatorSet?.end()
        animatorSet = null
        waveView.setShowWave(false)
    }

    // the login screen's upload progress gives its percent as a float
    fun setProgress(level: Float) = setProgress(level.toInt())
}
