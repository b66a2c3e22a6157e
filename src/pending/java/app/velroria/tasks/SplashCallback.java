package app.velroria.tasks;

import android.util.Log;

import app.velroria.Velroria.model.SplashModel;
import app.velroria.Velroria.viewModel.SplashViewModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SplashCallback implements Callback {
    public final int kind;
    public final SplashViewModel viewModel;

    public SplashCallback(SplashViewModel splashViewModel, int i) {
        this.kind = i;
        this.viewModel = splashViewModel;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        c7.j0_2.q(call, "call");
        c7.j0_2.q(th, "t");
        switch (this.kind) {
            case 0:
                SplashViewModel splashViewModel = this.viewModel;
                splashViewModel.loading.g(Boolean.FALSE);
                splashViewModel.databaseResult.g("Database Get Error - " + th.getMessage());
                Log.d("splashViewModel", "get database Failure , " + th.getMessage());
                return;
            default:
                SplashViewModel splashViewModel2 = this.viewModel;
                splashViewModel2.loading.g(Boolean.FALSE);
                splashViewModel2.splashStatus.g("Splash Get Error - " + th.getMessage());
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        c7.j0_2.q(call, "call");
        c7.j0_2.q(response, "response");
        switch (this.kind) {
            case 0:
                SplashViewModel splashViewModel = this.viewModel;
                splashViewModel.loading.g(Boolean.FALSE);
                if (response.code() == 200) {
                    splashViewModel.databaseResponse.g(response.body());
                    return;
                } else {
                    Log.e("splashViewModel", "get database error , res code: " + response.code());
                    splashViewModel.databaseResult.g("Database Get Error");
                    return;
                }
            default:
                SplashViewModel splashViewModel2 = this.viewModel;
                splashViewModel2.loading.g(Boolean.FALSE);
                if (response.code() == 200) {
                    SplashModel splashModel = (SplashModel) response.body();
                    if (splashModel != null) {
                        splashModel.setSuccessResponse(true);
                        splashViewModel2.splashExtra.g(splashModel);
                        return;
                    }
                    return;
                }
                if (response.code() != 401) {
                    return;
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    c7.j0_2.l(errorBody);
                    SplashModel splashModel2 = (SplashModel) new u9.m_2().b(SplashModel.class, errorBody.string());
                    splashModel2.setSuccessResponse(false);
                    splashViewModel2.splashExtra.g(splashModel2);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    splashViewModel2.splashStatus.g("Splash Get parsing Error - Get error From Server (todo)");
                    return;
                }
        }
    }
}
