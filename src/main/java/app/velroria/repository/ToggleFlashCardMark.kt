/*
 * Flips a flashcard's marked state locally first and emits the updated card to the collector. It
 * then stores a pending "markedFlashCards" seen entry and sends the new mark to the server. The
 * pending entry is deleted only after a Success response; otherwise it stays stored.
 */
package app.velroria.repository

import android.util.ArrayMap
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.model.FlashCard
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import repository.LessonRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ToggleFlashCardMark(
    private val deps: LessonRepository,
    private val card: FlashCard
) {
    suspend operator fun invoke(scope: FlowCollector<FlashCard>) {
        // Both this update and the next line negate the value read before the field changes, so
        // they agree. For example, marked false gives true in the database, true in the field, and
        // a true emit.
        deps.database.contentDao().updateMarked(id = card.id, value = !card.marked)
        card.marked = !card.marked
        // The emit happens before the network call, so collectors see the new state even if the
        // request fails.
        scope.emit(card)

        // The pending row is inserted before the request, so it survives a failed request.
        deps.database.seenContentDao().insertSeenContent(SeenContent(id = card.id, type = "markedFlashCards"))
        val params = ArrayMap<String, Any>()
        params["id"] = card.id
        params["mark"] = card.marked
        val requestBody =
            JSONObject(params as Map<*, *>).toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        if (deps.api.markFlashCard(requestBody) is ApiResponse.Success<*>) {
            deps.database.seenContentDao().deleteSeenContent(card.id)
        }
    }
}
