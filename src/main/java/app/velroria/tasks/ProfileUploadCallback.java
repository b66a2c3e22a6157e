/*
 * One Retrofit callback type whose kind field picks among three behaviours for profile requests.
 * Kinds 0 and 1 clear the loading flag on both outcomes and set profile status true on failure; on
 * success kind 0 stores the raw response in profileExtra and kind 1 wraps it for imageResult.
 * Every other kind leaves loading alone, logs, and drives imageStatus false on failure or true on
 * success, also wrapping the response for imageExtra.
 */
package app.velroria.tasks;

import android.util.Log;

import app.support.SingleUseValue;
import app.velroria.Velroria.viewModel.ProfileViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUploadCallback<T> implements Callback<T> {
    /**
     * Only 0 and 1 are matched explicitly; any other value, such as 2 or -1, falls to the default
     * branch.
     */
    public final int kind;
    public final ProfileViewModel viewModel;

    public ProfileUploadCallback(ProfileViewModel profileViewModel, int i) {
        this.kind = i;
        this.viewModel = profileViewModel;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                // Throws if Retrofit hands in a null call or throwable, before any state changes.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                this.viewModel.getLoading().setValue(Boolean.FALSE);
                this.viewModel.getProfileStatus().setValue(Boolean.TRUE);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                this.viewModel.getLoading().setValue(Boolean.FALSE);
                this.viewModel.getProfileStatus().setValue(Boolean.TRUE);
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // String.valueOf turns a null message into the text null, so the second log line
                // always gets a string.
                Log.e("UI onFailure", "UploadFailed");
                Log.e("UI onFailure", String.valueOf(t.getMessage()));
                // Only the default kind reports failure through imageStatus; kinds 0 and 1 report
                // it through profileStatus.
                this.viewModel.getImageStatus().setValue(Boolean.FALSE);
                break;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        ProfileViewModel profileViewModel = this.viewModel;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                profileViewModel.getLoading().setValue(Boolean.FALSE);
                // The whole Response is stored, not its body, so observers read the status code
                // and body themselves.
                profileViewModel.getProfileExtra().setValue(response);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                profileViewModel.getLoading().setValue(Boolean.FALSE);
                // Each response gets its own new SingleUseValue wrapper.
                profileViewModel.getImageResult().setValue(new SingleUseValue(response));
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Log.e("UI onResponse", "UploadSuccess");
                // Status is set before the wrapped response, so an imageStatus observer runs
                // before imageExtra changes.
                profileViewModel.getImageStatus().setValue(Boolean.TRUE);
                profileViewModel.getImageExtra().setValue(new SingleUseValue(response));
                break;
        }
    }
}
