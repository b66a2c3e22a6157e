package handlers

import android.app.Activity
import android.view.View

/**
 * The retry button of an error dialog: it starts the screen again, which repeats its request
 * (0 PopUpMediaActivity's PDF download, 1 SplashActivity's start-up).
 */
class ErrorRetryListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.recreate()
    }
}
