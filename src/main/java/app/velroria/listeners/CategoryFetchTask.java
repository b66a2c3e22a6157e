package app.velroria.listeners;

import app.velroria.Velroria.model.PaginationModel;
import app.velroria.Velroria.view.ChatActivity;
import app.velroria.Velroria.viewModel.SupportViewModel;
import app.velroria.tasks.SupportMessageCollector;
import app.support.ChatCategory;

import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * TimerTask that loads support messages for the activity's current category in the view model's
 * scope on the IO dispatcher. Kind 0 asks for the page after the current one. Any other kind
 * reloads from page 1.
 */
public final class CategoryFetchTask extends TimerTask {
    public final int kind;
    public final ChatActivity activity;

    public CategoryFetchTask(ChatActivity chatActivity, int i) {
        this.kind = i;
        this.activity = chatActivity;
    }

    @Override
    public final void run() {
        ChatActivity chatActivity = this.activity;
        switch (this.kind) {
            case 0:
                SupportViewModel viewModel = chatActivity.getViewModel();
                ChatCategory chatCategory = chatActivity.supportType;
                // supportType must be set before the task is scheduled. A null category throws
                // here, before any request is launched.
                Intrinsics.checkNotNull(chatCategory);
                String name = chatCategory.name();
                PaginationModel paginationModel = chatActivity.paginationModel;
                if (paginationModel != null) {
                    // The next page is the current page plus one, so current page 3 requests page
                    // 4. Pagination must already be set, or the else branch throws instead of
                    // launching.
                    int nextPage = paginationModel.getCurrentPage() + 1;
                    Intrinsics.checkNotNullParameter(name, "category");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SupportMessageCollector(viewModel, name, nextPage, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pagination");
                    throw null;
                }
            default:
                SupportViewModel viewModel2 = chatActivity.getViewModel();
                ChatCategory chatCategory2 = chatActivity.supportType;
                Intrinsics.checkNotNull(chatCategory2);
                String name2 = chatCategory2.name();
                Intrinsics.checkNotNullParameter(name2, "category");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SupportMessageCollector(viewModel2, name2, 1, null));
                return;
        }
    }
}
