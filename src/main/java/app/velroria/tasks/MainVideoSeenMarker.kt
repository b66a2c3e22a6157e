package app.velroria.tasks

import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.viewModel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

// Home: a main-app item's intro video was played: the item is marked seen and its video goes into the
// seen-content queue (as MarkContentSeenJob does for the main video). common.ClickListener starts it as a block.
class MainVideoSeenMarker(private val viewModel: HomeViewModel, private val id: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel.repository.database) {
            // These are two separate writes. If the insert below throws, the item stays marked
            // seen but has no queue entry.
            mainAppDao().markSeen(id)
            // "mainVideo" sets this entry apart from the "news" entries that NewsSeenMarker puts
            // in the same queue.
            seenContentDao().insertSeenContent(SeenContent(id, "mainVideo"))
        }
    }
}
