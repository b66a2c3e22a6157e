package f

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.velroria.listeners.ActivityInjector

// The Hilt activities' context listener (ActivityInjector builds it with kinds 3, 4, 5, 7 and 8): once the
// activity has its context, its members are injected.
class InjectingContextListener(private val activity: ActivityInjector, private val kind: Int) : OnContextAvailableListener {
    /**
     * kind is not read, so every kind does the same injection.
     */
    override fun onContextAvailable(context: Context) {
        activity.injectMembers()
    }
}
