package dao

import app.velroria.Velroria.model.mainApp.MainAppModel
import relation.LessonItem

// Room DAO of mainApp_table, implemented by app.velroria.dao.MainAppDao.
interface MainAppDao {
    suspend fun getAllMainApps(): List<MainAppModel>

    // unblocked lessons with their flash cards
    suspend fun getUnblockedLessons(): List<LessonItem>

    fun findMainApp(id: String): MainAppModel?

    fun markSeen(id: String)

    // the server's main apps (the splash's database import)
    suspend fun insertMainApps(mainApps: List<MainAppModel>)
}
