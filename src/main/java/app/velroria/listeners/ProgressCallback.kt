package app.velroria.listeners

import android.util.Log
import androidx.lifecycle.Observer

/**
 * SplashActivity's observers of the splash view model's state that the screen does not show:
 * 3 the loading flag, 4 the splash result message. Both are logged.
 */
class ProgressCallback(private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        Log.d("SplashActivity", (if (kind == 3) "loading: " else "splash result: ") + value)
    }
}
