/*
 * Runs one fetch on the repository's service and splits its outcome: the success list goes to the
 * flow collector, and failures go only to the error callback.
 */
package app.velroria.repository

import app.velroria.Velroria.model.ChatApiModel
import app.velroria.Velroria.model.FlashCardSeenResponseModel
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.StatusCode
import kotlinx.coroutines.flow.FlowCollector

class FetchAndCollectFlow(private val repository: FinancialRepository, private val collector: (error: StatusCode, message: String?) -> Unit) {
    suspend fun collect(state: FlowCollector<List<FlashCardSeenResponseModel>>) {

        // On failure nothing is emitted; exceptions carry no HTTP code, so they are reported as
        // Unknown.
        when (val response = repository.service.fetch()) {

            is ApiResponse.Success -> {
                state.emit(response.data)
            }

            is ApiResponse.Failure.Error -> collector.invoke(response.statusCode ,response.toString())
            is ApiResponse.Failure.Exception -> collector(StatusCode.Unknown, response.toString())
        }
    }
}
