/*
 * Turns the two splash-screen requests into view-model state, with kind 0 for the database fetch
 * and any other value for the splash fetch. Every failure and response path first clears loading.
 * Database results go to databaseResponse on HTTP 200 or an error string in databaseResult. Splash
 * results go to splashExtra, marked successful on 200 and unsuccessful when a 401 error body
 * parses into a SplashModel, while other codes and failures write a message to splashStatus.
 */
package app.velroria.tasks;

import android.util.Log;

import app.velroria.Velroria.model.SplashModel;
import app.velroria.Velroria.viewModel.SplashViewModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import app.velroria.Velroria.model.DatabaseResponseModel;

public final class SplashCallback<T> implements Callback<T> {
    public final int kind;
    public final SplashViewModel viewModel;

    public SplashCallback(SplashViewModel splashViewModel, int i) {
        this.kind = i;
        this.viewModel = splashViewModel;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        switch (this.kind) {
            case 0:
                viewModel.loading.setValue(Boolean.FALSE);
                // The throwable's message is appended as is, so a null message appears as the text
                // null.
                viewModel.databaseResult.setValue("Database Get Error - " + th.getMessage());
                Log.d("splashViewModel", "get database Failure , " + th.getMessage());
                return;
            default:
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.splashStatus.setValue("Splash Get Error - " + th.getMessage());
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        switch (this.kind) {
            case 0:
                viewModel.loading.setValue(Boolean.FALSE);
                // Exactly 200, not any 2xx: a 204 lands in the error branch.
                if (response.code() == 200) {
                    viewModel.databaseResponse.setValue((DatabaseResponseModel) response.body());
                    return;
                } else {
                    Log.e("splashViewModel", "get database error , res code: " + response.code());
                    viewModel.databaseResult.setValue("Database Get Error");
                    return;
                }
            default:
                viewModel.loading.setValue(Boolean.FALSE);
                if (response.code() == 200) {
                    SplashModel splashModel = (SplashModel) response.body();
                    // A 200 with a null body changes nothing beyond loading.
                    if (splashModel != null) {
                        splashModel.setSuccessResponse(true);
                        viewModel.splashExtra.setValue(splashModel);
                        return;
                    }
                    return;
                }
                // Only 401 is read as a structured answer; a 500, say, goes straight to
                // splashStatus with its code.
                if (response.code() != 401) {
                    viewModel.splashStatus.setValue("Splash Get Error - res code: " + response.code());
                    return;
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    // A null error body throws NullPointerException here, which the
                    // RuntimeException catch handles.
                    Intrinsics.checkNotNull(errorBody);
                    // errorBody.string() may throw IOException, and a Gson parse failure is a
                    // RuntimeException, so both reach the catch.
                    SplashModel splashModel2 = new Gson().fromJson(errorBody.string(), SplashModel.class);
                    splashModel2.setSuccessResponse(false);
                    viewModel.splashExtra.setValue(splashModel2);
                    return;
                } catch (IOException | RuntimeException e) {
                    // an empty or unreadable answer (no model, or not JSON)
                    e.printStackTrace();
                    viewModel.splashStatus.setValue("Splash Get parsing Error - Get error From Server (todo)");
                    return;
                }
        }
    }
}
