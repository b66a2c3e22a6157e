package app.velroria.listeners

import android.widget.Toast
import app.velroria.Velroria.R
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest
import app.velroria.downloadmanager.DownloadStatus

// What the child exercise screen shows of its media's download: a failed download of the
// exercise's voice or video is told to the user (the screen streams it meanwhile).
class DownloadProgressTask(
    private val fragment: ChildExerciseFragment,
    private val info: DownloadRequest.Info,
) : Runnable {
    override fun run() {
        val exercise = fragment.exercise ?: return
        val ownMedia = listOfNotNull(exercise.voiceUrl, exercise.videoUrl).any { it.isNotEmpty() && info.url.endsWith(it) }
        if (ownMedia && info.state == DownloadStatus.FAILED && fragment.isAdded) {
            Toast.makeText(fragment.mActivity, fragment.getString(R.string.ErrorGetDataResponse), Toast.LENGTH_SHORT).show()
        }
    }
}
