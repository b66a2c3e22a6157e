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

public final class ListResponseCallback implements Callback, RequestCallback {
    public final int kind;
    public final ViewModel viewModel;

    public ListResponseCallback(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.kind) {
            case 0:
                c7.j0_2.q(call, "call");
                c7.j0_2.q(th, "t");
                return;
            case 1:
                c7.j0_2.q(call, "call");
                c7.j0_2.q(th, "t");
                Log.d("CourseViewModel", String.valueOf(th.getMessage()));
                return;
            default:
                c7.j0_2.q(call, "call");
                c7.j0_2.q(th, "t");
                Log.d("getLessonsFromServer", String.valueOf(th.getMessage()));
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                c7.j0_2.q(call, "call");
                c7.j0_2.q(response, "response");
                if (response.isSuccessful()) {
                    List list = (List) response.body();
                    if (list != null) {
                        BooksViewModel booksViewModel = (BooksViewModel) this.viewModel;
                        z0.a_2.y(wa.c_2.d(booksViewModel), if_.d0_2.b, 0, new BookSessionsInserter(booksViewModel, list, null), 2);
                    }
                }
                return;
            case 1:
                c7.j0_2.q(call, "call");
                c7.j0_2.q(response, "response");
                if (response.isSuccessful()) {
                    Log.d("CourseViewModel", String.valueOf(response.body()));
                    List list2 = (List) response.body();
                    if (list2 != null) {
                        CourseViewModel courseViewModel = (CourseViewModel) this.viewModel;
                        z0.a_2.y(wa.c_2.d(courseViewModel), if_.d0_2.b, 0, new LessonListInsertJob(courseViewModel, list2, null), 2);
                    }
                }
                Log.d("CourseViewModel", String.valueOf(response.code()));
                return;
            default:
                c7.j0_2.q(call, "call");
                c7.j0_2.q(response, "response");
                if (response.isSuccessful()) {
                    List list3 = (List) response.body();
                    if (list3 != null) {
                        LessonViewModel lessonViewModel = (LessonViewModel) this.viewModel;
                        z0.a_2.y(wa.c_2.d(lessonViewModel), if_.d0_2.b, 0, new LessonsInsertJob(lessonViewModel, list3, null), 2);
                    }
                }
                Log.d("getLessonsFromServer", String.valueOf(response.code()));
                return;
        }
    }
}
