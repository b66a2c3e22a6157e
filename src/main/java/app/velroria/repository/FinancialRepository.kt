package app.velroria.repository

import app.velroria.Velroria.api.ApiService
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.model.ContentSeenResponseModel
import app.velroria.Velroria.model.FlashCardSeenResponseModel
import app.velroria.Velroria.model.SplashModel
import com.skydoves.sandwich.StatusCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.Callback
import java.io.IOException

/**
 * The server and the database of the purchase screens (api, database) and of the splash (database, api):
 * the content import reads the user's seen contents and flash-card counts from the server through it.
 */
class FinancialRepository(@JvmField val api: ApiService, @JvmField val database: AppDatabase) {

    constructor(database: AppDatabase, api: ApiService) : this(api, database)

    @JvmField
    val service = api

    // the user's seen contents on the server; a failed request goes to the callback
    @Suppress("UNCHECKED_CAST")
    fun loadSplash(callback: Callback<SplashModel>): Flow<List<ContentSeenResponseModel>> = flow {
        val call = api.getSeenContents()
        val response = try {
            call.execute()
        } catch (e: IOException) {
            (callback as Callback<Any?>).onFailure(call as Call<Any?>, e)
            return@flow
        }
        emit(response.body().orEmpty())
    }

    // the user's flash-card seen counts on the server; errors go to the collector
    fun fetchAndCollectFlow(collector: (StatusCode, String?) -> Unit): Flow<List<FlashCardSeenResponseModel>> = flow {
        FetchAndCollectFlow(this@FinancialRepository, collector).collect(this)
    }
}
