/*
 * Stores records of seen content in the local database and pushes them to the server through
 * SyncUtils and the api. insertSeenData stores one entry and immediately tries to sync the stored
 * row. syncWithServer later handles three groups of pending rows: other content one row at a time,
 * flashcard seen counts as a single batch, and flashcard marks with one request per card. A
 * pending mark row is deleted only when the server answers Success, so a failed request leaves it
 * stored.
 */
package app.velroria.repository

import android.util.ArrayMap
import android.util.Log
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.model.mainApp.MainAppModel
import app.velroria.sync.SyncUtils
import types.HomeItemType
import com.skydoves.sandwich.ApiResponse
import app.velroria.Velroria.api.ApiService
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HomeRepository(
    @JvmField val database: AppDatabase,
    @JvmField val api: ApiService,
) {

    // Same dependencies in the other order; the Int does not affect construction.
    constructor(api: ApiService, database: AppDatabase, variant: Int) : this(database, api)

    /**
     * Flashcard entries are rejected with a log and nothing is stored. Any other entry is inserted
     * and then read back by id, so the sync works on the row as stored.
     */
    suspend fun insertSeenData(content: SeenContent) {
        if (content.type == "flashCard") {
            Log.e("insertSeenData", "Use FlashCard List updater fun !!")
            return
        }
        database.seenContentDao().insertSeenContent(content)
        // If the lookup returns null, no sync is attempted.
        database.seenContentDao().findSeenContent(content.id)?.let { SyncUtils.syncSeenContent(api, database, it) }
    }

    suspend fun findMainAppModel(type: HomeItemType): MainAppModel {
        // The match compares the stored type string with the enum's name. The !! throws a
        // NullPointerException when no stored model matches.
        return database.mainAppDao().getAllMainApps().firstOrNull { mAMod -> mAMod.type == type.name }!!
    }

    suspend fun syncWithServer() {
        try {
            // All three pending lists are read before any network call, so rows added during the
            // sync wait for the next run.
            val otherSeenContent = database.seenContentDao().getOtherSeenContents()
            val flashCardSeenContent = database.seenContentDao().getFlashCardSeenContents()
            val markedFlashCards = database.seenContentDao().getMarkedSeenContents()
            Log.d("HomeRepository", "Start Other Content Sync With Server ..")
            for (content in otherSeenContent) {
                // The loop stops at the first row whose sync returns false, and the remaining rows
                // are not tried in this run.
                if (!SyncUtils.syncSeenContent(api, database, content)) break
            }
            Log.d("HomeRepository", "Finished Other Content Sync With Server.")

            Log.d("HomeRepository", "Start FlashCards Sync With Server ..")
            // Each seen row becomes a map of its id and the card's seen count. A row whose card is
            // not found is dropped: for example, two rows with one missing card give a list of
            // one.
            val flashCards = flashCardSeenContent.mapNotNull { content ->
                database.contentDao().findFlashCard(content.id)?.let {
                    return@mapNotNull ArrayMap<String, Any>().apply {
                        put("id", content.id)
                        put("count", it.seen)
                    }
                }
                return@mapNotNull null
            }
            // The batch request is sent only when at least one card was found.
            if (flashCards.size > 0)
                SyncUtils.syncFlashCards(api, database, flashCards)
            Log.d("HomeRepository", "Finished FlashCards Sync With Server.")

            // MarkFlashCard Sync With Server
            Log.d("HomeRepository", "Start FlashCards Mark Sync With Server ..")
            for (content in markedFlashCards) {
                // A mark row whose card no longer exists is skipped, and its seen row stays
                // stored.
                val flashCard = database.contentDao().findFlashCard(content.id) ?: continue
                val params = ArrayMap<String, Any>().apply {
                    put("id", flashCard.id)
                    put("mark", flashCard.marked)
                }
                // The request carries the card's current marked value, not a value saved in the
                // seen row.
                val requestBody = JSONObject(params as Map<*, *>).toString()
                    .toRequestBody(ApiService.JSON_MEDIA_TYPE)
                if (api.markFlashCard(requestBody) is ApiResponse.Success<*>) {
                    database.seenContentDao().deleteSeenContent(flashCard.id)
                }
            }
            Log.d("HomeRepository", "Finished FlashCard Mark Sync With Server.")

        } catch (e: Exception) {
            // An exception from any phase lands here, so the later phases are skipped. The
            // exception is only logged, not rethrown.
            Log.e("HomeRepository", e.message.toString())
        }
    }
}
