package app.velroria.listeners

import androidx.recyclerview.widget.RecyclerView
import app.velroria.Velroria.view.ChatActivity

// The chat list scrolled to its top (kind 1): while the server has older messages, a loading row is
// put on top (ChatActivityRunnable 3) and the next page is fetched (CategoryFetchTask 0).
class ChatScrollListener(private val activity: ChatActivity, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy >= 0 || recyclerView.canScrollVertically(-1) || activity.hasPendingItem) return
        if (activity.paginationModel?.isNextActive != true) return
        activity.hasPendingItem = true
        ChatActivityRunnable(activity, 3).run()
        CategoryFetchTask(activity, 0).run()
    }
}
