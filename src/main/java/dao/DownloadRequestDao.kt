package dao

import app.velroria.Velroria.model.ChatReceiveModel

// Room DAO of the support chat table (support), implemented by app.velroria.dao.ChatDao.
interface DownloadRequestDao {
    suspend fun getSupportMessages(category: String): List<ChatReceiveModel>

    suspend fun insertSupportMessage(message: ChatReceiveModel): Long

    suspend fun insertSupportMessages(messages: List<ChatReceiveModel>)

    suspend fun clearSupportTable(category: String)
}
