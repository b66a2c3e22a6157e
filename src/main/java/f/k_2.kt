package f

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.velroria.listeners.ActivityInjector

// The Hilt activities' context listener (kinds 3, 4, 5, 7, 8 of the R8-merged lambda class ActivityInjector
// names): once the activity has its context, its members are injected.
class k_2(private val activity: ActivityInjector, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injectMembers()
    }
}
