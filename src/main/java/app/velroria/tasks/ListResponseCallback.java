/*
 * Handles list responses for three view models, choosing by kind: 0 books, 1 courses, any other
 * value lessons. On a successful response with a non-null list body it casts the stored view model
 * to the type that kind expects and launches the matching insert job (BookSessionsInserter,
 * LessonListInsertJob or LessonsInsertJob) on the IO dispatcher in that view model's scope.
 * Failures are logged for kinds other than 0, and kind 0 only checks its arguments.
 */
package app.velroria.tasks;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.velroria.Velroria.viewModel.BooksViewModel;
import app.velroria.Velroria.viewModel.CourseViewModel;
import app.velroria.Velroria.viewModel.LessonViewModel;

import callbacks.RequestCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ListResponseCallback<T> implements Callback<T>, RequestCallback {
    /**
     * Must agree with the view model's runtime type: 0 needs a BooksViewModel, 1 a CourseViewModel
     * and other values a LessonViewModel, or the cast in onResponse throws ClassCastException on
     * the first non-null list.
     */
    public final int kind;
    public final ViewModel viewModel;
    // the name common.ProgressUpdater reads when this is an upload's progress listener
    public final ViewModel target;

    public ListResponseCallback(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        // target and viewModel always hold the same object.
        this.target = viewModel;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // The null checks sit inside each branch, so every kind still rejects a null call or
        // throwable.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                Log.d("CourseViewModel", String.valueOf(th.getMessage()));
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                Log.d("getLessonsFromServer", String.valueOf(th.getMessage()));
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // For kind 0 a non-2xx response or a null body launches nothing and logs nothing.
                if (response.isSuccessful()) {
                    List list = (List) response.body();
                    if (list != null) {
                        // The cast happens only here, after a non-null list arrives, so a
                        // mismatched kind goes unnoticed until then.
                        BooksViewModel booksViewModel = (BooksViewModel) this.viewModel;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(booksViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BookSessionsInserter(booksViewModel, list, null));
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    Log.d("CourseViewModel", String.valueOf(response.body()));
                    List list2 = (List) response.body();
                    if (list2 != null) {
                        CourseViewModel courseViewModel = (CourseViewModel) this.viewModel;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(courseViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LessonListInsertJob(courseViewModel, list2, null));
                    }
                }
                // Logged for every course response, successful or not, after any launch.
                Log.d("CourseViewModel", String.valueOf(response.code()));
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // isSuccessful accepts any 2xx code, e.g. 204, after which a null body simply
                // skips the launch.
                if (response.isSuccessful()) {
                    List list3 = (List) response.body();
                    if (list3 != null) {
                        LessonViewModel lessonViewModel = (LessonViewModel) this.viewModel;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(lessonViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LessonsInsertJob(lessonViewModel, list3, null));
                    }
                }
                // Logged for every lesson response, whether or not a job was launched.
                Log.d("getLessonsFromServer", String.valueOf(response.code()));
                return;
        }
    }
}
