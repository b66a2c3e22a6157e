/*
 * Loads one page of support messages for a category, with the stored copy as a fallback. A
 * successful first page replaces the stored messages for that category before being emitted; when
 * page 1 fails, the stored messages are emitted instead, and any failure also goes to the error
 * callback.
 */
package app.velroria.repository

import app.velroria.Velroria.model.ChatApiModel
import app.velroria.Velroria.model.PaginationModel
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.StatusCode
import kotlinx.coroutines.flow.FlowCollector

class SupportMessagesFetch(private val repository: SupportRepository, private val category: String, private val page: Int, private val errorCollector: (error: StatusCode, message: String?) -> Unit,) {
    suspend fun collect(flowCollector: FlowCollector<ChatApiModel>) {

        val response = repository.service.fetchMessages(category, page)
        // locally stored messages, emitted as a fallback when the first page fails to load
        val localMessages = repository.database.getSupportMessages(category)
        // isNextActive is true when 10 or more messages are stored: 12 gives true, 7 gives false.
        val cached = ChatApiModel(messages = localMessages, pagination = PaginationModel(isNextActive = localMessages.size >=10, allPages = 100, currentPage = 1))

        when (response) {

            is ApiResponse.Success -> {
                // Uses the page the server reports, not the requested page; clearing before
                // inserting keeps old messages out of the fresh first page.
                if ((response.data.pagination.currentPage) == 1) {
                    repository.database.clearSupportTable(category)
                    repository.database.insertSupportMessages(response.data.messages)
                }
                flowCollector.emit(response.data)
            }

            is ApiResponse.Failure.Error -> {
                if (page == 1) {
                    flowCollector.emit(cached)
                }
                errorCollector.invoke(response.statusCode ,response.toString())
            }
            is ApiResponse.Failure.Exception -> {
                if (page == 1) {
                    flowCollector.emit(cached)
                }
                errorCollector(StatusCode.Unknown, response.toString())
            }
        }
    }

}
