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
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Fetches a media body and reports it to one of four view models picked by kind: 0 course, 1
 * lesson, 2 pop-up media, any other value support. The view model and type must match the kind, or
 * the casts fail when the answer arrives.
 */
public final class MediaByteArrayCallback<T> implements Callback<T> {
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
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        switch (this.kind) {
            case 0:
                CourseViewModel courseViewModel = (CourseViewModel) this.viewModel;
                courseViewModel.loading.setValue(Boolean.FALSE);
                // The course failure reports -1 as its error value rather than a
                // MediaByteArrayResponse.
                courseViewModel.courseItemsError.setValue(-1);
                return;
            case 1:
                LessonViewModel lessonViewModel = (LessonViewModel) this.viewModel;
                lessonViewModel.loading.setValue(Boolean.FALSE);
                Log.d("getMediaByteArr.Error", String.valueOf(th.getMessage()));
                lessonViewModel.lessonResult.setValue(new MediaByteArrayResponse(false, (DocumentType) this.type, null));
                return;
            case 2:
                PopUpMediaActivityViewModel popUpMediaActivityViewModel = (PopUpMediaActivityViewModel) this.viewModel;
                popUpMediaActivityViewModel.loading.setValue(Boolean.FALSE);
                Log.d("getMediaByteArr.Error", String.valueOf(th.getMessage()));
                popUpMediaActivityViewModel.mediaError.setValue(new MediaByteArrayResponse(false, (DocumentType) this.type, null));
                return;
            default:
                SupportViewModel supportViewModel = (SupportViewModel) this.viewModel;
                supportViewModel.loading.setValue(Boolean.FALSE);
                Log.d("getMediaByteArr.Error", String.valueOf(th.getMessage()));
                supportViewModel.tickets.setValue(new MediaByteArrayResponse(false, (DocumentType) this.type, null));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        byte[] bytes = null;
        // The try covers every kind, but only the body reads for kinds 1 to 3 can throw the
        // IOException caught below.
        try {
        switch (this.kind) {
            case 0:
                CourseViewModel courseViewModel = (CourseViewModel) this.viewModel;
                // For courses, the whole response, including reading its body, goes to
                // CourseResponseHandler on the IO dispatcher. Loading is not touched here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(courseViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CourseResponseHandler(response, courseViewModel, (String) this.type, null));
                return;
            case 1:
                Log.d("getMediaByteArr.resCode", String.valueOf(response.code()));
                LessonViewModel lessonViewModel = (LessonViewModel) this.viewModel;
                // Loading is cleared before the status check, so both outcomes end the loading
                // state.
                lessonViewModel.loading.setValue(Boolean.FALSE);
                DocumentType documentType = (DocumentType) this.type;
                // Only exactly 200 counts as success. Every other code gives a failed response
                // with no bytes.
                if (response.code() == 200) {
                    ResponseBody body = (ResponseBody) response.body();
                    if (body != null) {
                        // Reads the whole body into memory. A 200 with no body still reports
                        // success, with null bytes.
                        bytes = body.bytes();
                    }
                    // The result is built only after the read. A read failure therefore yields
                    // just the failed result from onFailure, never two results.
                    MediaByteArrayResponse mediaByteArrayResponse = new MediaByteArrayResponse(true, documentType, bytes);
                    lessonViewModel.lessonResult.setValue(mediaByteArrayResponse);
                    return;
                }
                lessonViewModel.lessonResult.setValue(new MediaByteArrayResponse(false, documentType, null));
                return;
            case 2:
                Log.d("getMediaByteArr.resCode", String.valueOf(response.code()));
                PopUpMediaActivityViewModel popUpMediaActivityViewModel = (PopUpMediaActivityViewModel) this.viewModel;
                popUpMediaActivityViewModel.loading.setValue(Boolean.FALSE);
                DocumentType documentType2 = (DocumentType) this.type;
                if (response.code() == 200) {
                    ResponseBody body2 = (ResponseBody) response.body();
                    if (body2 != null) {
                        bytes = body2.bytes();
                    }
                    MediaByteArrayResponse mediaByteArrayResponse2 = new MediaByteArrayResponse(true, documentType2, bytes);
                    // Success and failure both go to mediaError. The flag inside the response
                    // tells them apart.
                    popUpMediaActivityViewModel.mediaError.setValue(mediaByteArrayResponse2);
                    return;
                }
                popUpMediaActivityViewModel.mediaError.setValue(new MediaByteArrayResponse(false, documentType2, null));
                return;
            default:
                Log.d("getMediaByteArr.resCode", String.valueOf(response.code()));
                SupportViewModel supportViewModel = (SupportViewModel) this.viewModel;
                supportViewModel.loading.setValue(Boolean.FALSE);
                DocumentType documentType3 = (DocumentType) this.type;
                if (response.code() == 200) {
                    ResponseBody body3 = (ResponseBody) response.body();
                    if (body3 != null) {
                        bytes = body3.bytes();
                    }
                    MediaByteArrayResponse mediaByteArrayResponse3 = new MediaByteArrayResponse(true, documentType3, bytes);
                    supportViewModel.tickets.setValue(mediaByteArrayResponse3);
                    return;
                }
                supportViewModel.tickets.setValue(new MediaByteArrayResponse(false, documentType3, null));
                return;
        }
        } catch (java.io.IOException e) {
            // the body could not be read: the answer counts as failed
            onFailure(call, e);
        }
    }
}
