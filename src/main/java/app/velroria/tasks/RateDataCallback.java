/*
 * Retrofit callback for rate data that turns every outcome into a RateModelResponse stored in the
 * profile view model's pointsError value. The flag given at construction decides whether the
 * loading flag is cleared.
 */
package app.velroria.tasks;

import android.util.Log;

import app.velroria.Velroria.model.rate.RateModelResponse;
import app.velroria.Velroria.viewModel.ProfileViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class RateDataCallback<T> implements Callback<T> {
    /**
     * When false, both callbacks leave the loading flag unchanged.
     */
    public final boolean $ifShowLoading;
    public final ProfileViewModel viewModel;

    public RateDataCallback(boolean z, ProfileViewModel profileViewModel) {
        this.$ifShowLoading = z;
        this.viewModel = profileViewModel;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.$ifShowLoading) {
            this.viewModel.getLoading().setValue(Boolean.FALSE);
        }
        Log.d("getRateData.Error", String.valueOf(t.getMessage()));
        // A failed call carries no list and uses the reduced constructor form with arguments 0, 4
        // and null.
        this.viewModel.getPointsError().setValue(new RateModelResponse(false, null, 0, 4, null));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The status code is logged before any state changes.
        Log.d("getRateData.resCode", String.valueOf(response.code()));
        if (this.$ifShowLoading) {
            this.viewModel.getLoading().setValue(Boolean.FALSE);
        }
        // Only exactly 200 counts as success; a 201 or 204 goes to the else branch with its code.
        if (response.code() == 200) {
            Object body = response.body();
            // A 200 response must have a body; checkNotNull throws otherwise, and the body is cast
            // to List.
            Intrinsics.checkNotNull(body);
            this.viewModel.getPointsError().setValue(new RateModelResponse(true, (List) body, 0, 4, null));
        } else {
            // Non-200 responses carry their code, so a 500 response builds false, null, 500.
            this.viewModel.getPointsError().setValue(new RateModelResponse(false, null, response.code()));
        }
    }
}
