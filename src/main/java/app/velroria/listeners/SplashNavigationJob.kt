/*
 * Picks the splash screen's next step. When main app data exists and the database is current, it
 * saves unblocked data in the background and opens MainActivity; otherwise it marks the import as
 * started and asks the view model to fill the database.
 */
package app.velroria.listeners

import android.util.Log
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import app.velroria.tasks.MainAppExistsChecker
import app.velroria.tasks.SplashSaveUnblockedCoroutine
import app.support.ImportState
import app.velroria.sync.SyncUtils

class SplashNavigationJob(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {

    // SplashObserver starts it as a coroutine block
    constructor(activity: SplashActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    // Opens the main screen when local data exists and is current, otherwise starts filling the database
    suspend fun run() {
        // withContext suspends here until the checker finishes on the Default dispatcher.
        val mainAppExists = withContext(Dispatchers.Default, MainAppExistsChecker(activity.viewModel))

        if (mainAppExists) {
            if (activity.isDatabaseUpToDate()) {
                // A new scope not tied to the activity runs the save without being awaited, so
                // navigation doesn't wait for it.
                CoroutineScope(Dispatchers.Default).launch(block = SplashSaveUnblockedCoroutine(
                    activity.viewModel ,
                    activity.splashData.unblockedData, null) as suspend CoroutineScope.() -> Unit)

                SyncUtils.startActivityWithExtras(activity,
                    MainActivity::class.java,
                    null)

                // Skips the import branch.
                return
            }
        }

        Log.e("SplashActivity", "database is empty or need update ....")
        activity.progressData.value = ImportState.Start
        activity.viewModel.initDatabase()
    }
}
