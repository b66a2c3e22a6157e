/*
 * Routes the outcome of financial network requests into the financial view model, picking the
 * handling by kind, which is fixed per instance. Kinds 0 and 1 clear loading. Kind 0 stores a
 * FinancialMainModel on HTTP 200 and raises financialError otherwise. Kind 1 passes the whole
 * Response on. Any other kind only logs, and when the body is a non-null list it launches a
 * FinancialSaveJob on the IO dispatcher in the view model's scope.
 */
package app.velroria.tasks;

import android.util.Log;

import app.velroria.Velroria.viewModel.FinancialViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.velroria.Velroria.model.FinancialMainModel;

public final class FinancialCallback<T> implements Callback<T> {
    /**
     * Chooses the branch in both callbacks: 0, 1, or any other value for the logging and saving
     * path.
     */
    public final int kind;
    public final FinancialViewModel viewModel;

    public FinancialCallback(FinancialViewModel financialViewModel, int i) {
        this.kind = i;
        this.viewModel = financialViewModel;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        int i = this.kind;
        FinancialViewModel financialViewModel = this.viewModel;
        // On transport failure kinds 0 and 1 act the same; other kinds only log, leaving loading
        // and financialError as they were.
        switch (i) {
            case 0:
                financialViewModel.loading.setValue(Boolean.FALSE);
                financialViewModel.financialError.setValue(Boolean.TRUE);
                return;
            case 1:
                financialViewModel.loading.setValue(Boolean.FALSE);
                financialViewModel.financialError.setValue(Boolean.TRUE);
                return;
            default:
                Log.e("FinancialViewModel", String.valueOf(th.getMessage()));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        int i = this.kind;
        FinancialViewModel financialViewModel = this.viewModel;
        switch (i) {
            case 0:
                financialViewModel.loading.setValue(Boolean.FALSE);
                // Only exactly 200 counts as success here; a 201 or 204 still sets financialError,
                // although isSuccessful would accept it.
                if (response.code() == 200) {
                    financialViewModel.financialExtra.setValue((FinancialMainModel) response.body());
                    return;
                } else {
                    financialViewModel.financialError.setValue(Boolean.TRUE);
                    return;
                }
            case 1:
                financialViewModel.loading.setValue(Boolean.FALSE);
                // The raw Response is stored with any status, so its reader has to check the code
                // and body itself.
                financialViewModel.financials.setValue(response);
                return;
            default:
                if (response.isSuccessful()) {
                    Log.e("FinancialViewModel", String.valueOf(response.body()));
                    List list = (List) response.body();
                    // A null body skips the save job but still reaches the status log below.
                    if (list != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(financialViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FinancialSaveJob(financialViewModel, list, null));
                    }
                }
                // Runs for every response, after any save job has been launched, not after it
                // finishes.
                Log.e("FinancialViewModel", String.valueOf(response.code()));
                return;
        }
    }
}
