package app.velroria.tasks;

import android.util.Log;

import app.velroria.Velroria.viewModel.FinancialViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FinancialCallback implements Callback {
    public final int kind;
    public final FinancialViewModel viewModel;

    public FinancialCallback(FinancialViewModel financialViewModel, int i) {
        this.kind = i;
        this.viewModel = financialViewModel;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        c7.j0_2.q(call, "call");
        c7.j0_2.q(th, "t");
        int i = this.kind;
        FinancialViewModel financialViewModel = this.viewModel;
        switch (i) {
            case 0:
                financialViewModel.loading.g(Boolean.FALSE);
                financialViewModel.financialError.g(Boolean.TRUE);
                return;
            case 1:
                financialViewModel.loading.g(Boolean.FALSE);
                financialViewModel.financialError.g(Boolean.TRUE);
                return;
            default:
                Log.e("FinancialViewModel", String.valueOf(th.getMessage()));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        c7.j0_2.q(call, "call");
        c7.j0_2.q(response, "response");
        int i = this.kind;
        FinancialViewModel financialViewModel = this.viewModel;
        switch (i) {
            case 0:
                financialViewModel.loading.g(Boolean.FALSE);
                if (response.code() == 200) {
                    financialViewModel.financialExtra.g(response.body());
                    return;
                } else {
                    financialViewModel.financialError.g(Boolean.TRUE);
                    return;
                }
            case 1:
                financialViewModel.loading.g(Boolean.FALSE);
                financialViewModel.financials.g(response);
                return;
            default:
                if (response.isSuccessful()) {
                    Log.e("FinancialViewModel", String.valueOf(response.body()));
                    List list = (List) response.body();
                    if (list != null) {
                        z0.a_2.y(wa.c_2.d(financialViewModel), if_.d0_2.b, 0, new FinancialSaveJob(financialViewModel, list, null), 2);
                    }
                }
                Log.e("FinancialViewModel", String.valueOf(response.code()));
                return;
        }
    }
}
