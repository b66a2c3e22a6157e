package app.velroria.repository

import app.velroria.Velroria.api.ApiService
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.model.ChatApiModel
import com.skydoves.sandwich.StatusCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The support chat's messages: the server's pages, the first page of each category kept in the database. */
class SupportRepository(db: AppDatabase, @JvmField val api: ApiService) {
    @JvmField
    val database = db.downloadRequestDao()

    @JvmField
    val service = api

    // one page of a category's messages (the stored ones when the first page cannot be had); errors go to the collector
    fun getMessages(category: String, page: Int, errorCollector: (StatusCode, String?) -> Unit): Flow<ChatApiModel> = flow {
        SupportMessagesFetch(this@SupportRepository, category, page, errorCollector).collect(this)
    }
}
