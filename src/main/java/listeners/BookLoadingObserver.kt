package listeners

import android.util.Log
import androidx.lifecycle.Observer

/** BookActivity's loading observer (0): the sessions load is only logged, the player shows its own progress. */
class BookLoadingObserver(private val kind: Int) : Observer<Any?> {

    /**
     * Only logs. kind goes into the message to tell the observers apart.
     */
    override fun onChanged(value: Any?) {
        Log.d("BookActivity", "loading ($kind): $value")
    }
}
