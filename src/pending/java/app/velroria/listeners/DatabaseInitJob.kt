package app.velroria.listeners

import app.velroria.Velroria.view.SplashActivity

class DatabaseInitJob(private val activity: SplashActivity) {
    suspend fun run() {
        activity.db.bookmarkDao().apply {
            getAllMainApps()
        }
    }
}
