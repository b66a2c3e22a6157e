package app.velroria.tasks;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.velroria.Velroria.model.MediaByteArrayResponse;
import app.velroria.Velroria.viewModel.CourseViewModel;
import app.velroria.Velroria.viewModel.LessonViewModel;
import app.velroria.Velroria.viewModel.PopUpMediaActivityViewModel;
import app.velroria.Velroria.viewModel.SupportViewModel;

import app.support.DocumentType;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MediaByteArrayCallback implements Callback {
    public final int kind;
    // A String for kind 0, a DocumentType for the other kinds.
    public final Object type;
    public final ViewModel viewModel;

    public MediaByteArrayCallback(ViewModel viewModel, Object type, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        c7.j0_2.q(call, "call");
        c7.j0_2.q(th, "t");
        switch (this.kind) {
            case 0:
                CourseViewModel courseViewModel = (CourseViewModel) this.viewModel;
                courseViewModel.loading.g(Boolean.FALSE);
                courseViewModel.courseItemsError.g(-1);
                return;
            case 1:
                LessonViewModel lessonViewModel = (LessonViewModel) this.viewModel;
                lessonViewModel.loading.g(Boolean.FALSE);
                Log.d("getMediaByteArr.Error", String.valueOf(th.getMessage()));
                lessonViewModel.lessonResult.g(new MediaByteArrayResponse(false, (DocumentType) this.type, null, 4, null));
                return;
            case 2:
                PopUpMediaActivityViewModel popUpMediaActivityViewModel = (PopUpMediaActivityViewModel) this.viewModel;
                popUpMediaActivityViewModel.loading.g(Boolean.FALSE);
                Log.d("getMediaByteArr.Error", String.valueOf(th.getMessage()));
                popUpMediaActivityViewModel.mediaError.g(new MediaByteArrayResponse(false, (DocumentType) this.type, null, 4, null));
                return;
            default:
                SupportViewModel supportViewModel = (SupportViewModel) this.viewModel;
                supportViewModel.loading.g(Boolean.FALSE);
                Log.d("getMediaByteArr.Error", String.valueOf(th.getMessage()));
                supportViewModel.tickets.g(new MediaByteArrayResponse(false, (DocumentType) this.type, null, 4, null));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        c7.j0_2.q(call, "call");
        c7.j0_2.q(response, "response");
        byte[] bytes = null;
        switch (this.kind) {
            case 0:
                CourseViewModel courseViewModel = (CourseViewModel) this.viewModel;
                z0.a_2.y(wa.c_2.d(courseViewModel), if_.d0_2.b, 0, new CourseResponseHandler(response, courseViewModel, (String) this.type, null), 2);
                return;
            case 1:
                Log.d("getMediaByteArr.resCode", String.valueOf(response.code()));
                LessonViewModel lessonViewModel = (LessonViewModel) this.viewModel;
                lessonViewModel.loading.g(Boolean.FALSE);
                DocumentType documentType = (DocumentType) this.type;
                if (response.code() == 200) {
                    ResponseBody body = (ResponseBody) response.body();
                    if (body != null) {
                        bytes = body.bytes();
                    }
                    MediaByteArrayResponse mediaByteArrayResponse = new MediaByteArrayResponse(true, documentType, bytes);
                    lessonViewModel.lessonResult.g(mediaByteArrayResponse);
                    return;
                }
                lessonViewModel.lessonResult.g(new MediaByteArrayResponse(false, documentType, null, 4, null));
                return;
            case 2:
                Log.d("getMediaByteArr.resCode", String.valueOf(response.code()));
                PopUpMediaActivityViewModel popUpMediaActivityViewModel = (PopUpMediaActivityViewModel) this.viewModel;
                popUpMediaActivityViewModel.loading.g(Boolean.FALSE);
                DocumentType documentType2 = (DocumentType) this.type;
                if (response.code() == 200) {
                    ResponseBody body2 = (ResponseBody) response.body();
                    if (body2 != null) {
                        bytes = body2.bytes();
                    }
                    MediaByteArrayResponse mediaByteArrayResponse2 = new MediaByteArrayResponse(true, documentType2, bytes);
                    popUpMediaActivityViewModel.mediaError.g(mediaByteArrayResponse2);
                    return;
                }
                popUpMediaActivityViewModel.mediaError.g(new MediaByteArrayResponse(false, documentType2, null, 4, null));
                return;
            default:
                Log.d("getMediaByteArr.resCode", String.valueOf(response.code()));
                SupportViewModel supportViewModel = (SupportViewModel) this.viewModel;
                supportViewModel.loading.g(Boolean.FALSE);
                DocumentType documentType3 = (DocumentType) this.type;
                if (response.code() == 200) {
                    ResponseBody body3 = (ResponseBody) response.body();
                    if (body3 != null) {
                        bytes = body3.bytes();
                    }
                    MediaByteArrayResponse mediaByteArrayResponse3 = new MediaByteArrayResponse(true, documentType3, bytes);
                    supportViewModel.tickets.g(mediaByteArrayResponse3);
                    return;
                }
                supportViewModel.tickets.g(new MediaByteArrayResponse(false, documentType3, null, 4, null));
                return;
        }
    }
}
