package listeners

import android.view.View
import androidx.lifecycle.Observer
import app.velroria.Velroria.view.BookActivity
import relation.BookWithSessions
import relation.SessionWithChildExercise

/**
 * BookActivity's data observers: 0 the book with its sessions (for next/previous),
 * 1 the session to play, which resets the players and shows the session's number.
 */
class BookObserver(private val activity: BookActivity, private val kind: Int) : Observer<Any?> {

    /**
     * Casts are non-null, so a null value or a wrong type for the kind throws.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.bookWithSessions = value as BookWithSessions
            else -> {
                val item = value as SessionWithChildExercise
                // The old session's audio is released before the new session is stored, so it
                // cannot keep playing over it.
                activity.releaseAudio()
                activity.showPlaceholder()
                activity.sessionWithChildExercise = item
                activity.sessionId = item.session.id
                activity.hasAudio = !item.session.voiceUrl.isNullOrEmpty()
                activity.hasVideo = !item.session.videoUrl.isNullOrEmpty()
                // Positions go back to 0, so the new session starts from the beginning.
                activity.audioPosition = 0
                activity.videoPosition = 0
                activity.binding.header.header2Text.visibility = View.VISIBLE
                // sessionIndex counts from 0; the header shows it from 1, so index 0 reads "1".
                activity.binding.header.header2Text.text = (activity.sessionIndex + 1).toString()
                activity.clearSubtitles()
            }
        }
    }
}
