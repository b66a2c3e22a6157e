package app.velroria.tasks

import android.util.Log
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.viewModel.OtherViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// News list: the opened news item (a video or a text one) goes into the seen-content queue that is sent to
// the server. ClickListenerSwitch starts it as a coroutine block.
class NewsSeenMarker(
    private val viewModel: OtherViewModel,
    private val id: String,
    private val isVideo: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("NewsSeenMarker", "seen news $id (video: $isVideo)")
        // Video and text news are queued alike under "news". isVideo only reaches the log line
        // above.
        viewModel.repository.database.seenContentDao().insertSeenContent(SeenContent(id, "news"))
    }
}
