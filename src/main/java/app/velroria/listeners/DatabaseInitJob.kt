/*
 * Reads every main app row through the splash activity's database DAO; invoking it as a coroutine
 * body just delegates to run().
 */
package app.velroria.listeners

import app.velroria.Velroria.view.SplashActivity
import kotlinx.coroutines.CoroutineScope

class DatabaseInitJob(private val activity: SplashActivity, continuation: Any? = null) : suspend (CoroutineScope) -> Unit {
    // launched as the coroutine's body (SplashActivity)
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        activity.db.mainAppDao().apply {
            getAllMainApps()
        }
    }
}
