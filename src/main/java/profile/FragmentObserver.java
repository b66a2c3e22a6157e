/*
 * Feeds observed values into FinancialFragment's screen, with kind choosing how each value is
 * read. Kind 0 reads it as a Boolean and passes it to the activity's loading state. Kind 1 reads
 * it as a FinancialMainModel and shows either an empty view or a list of its purchases. Any other
 * kind treats any value as a failure and shows a connection error dialog with a retry action.
 * Every branch needs the fragment's mActivity or binding, and throws
 * UninitializedPropertyAccessException if the one it reads is unset.
 */
package profile;

import android.util.Log;
import android.view.View;

import databinding.FragmentFinancialBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velroria.adapter.ListItemAdapter;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.FinancialMainModel;
import app.velroria.Velroria.model.FinancialPurchaseModel;
import app.velroria.Velroria.view.MainActivity;

import actions.RetryAction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import utils.ChatUtilsKt;

public final class FragmentObserver implements Observer {
    /**
     * 0 and 1 have their own branches; every other value reaches the error dialog branch.
     */
    public final int kind;
    public final FinancialFragment fragment;

    public FragmentObserver(FinancialFragment financialFragment, int kind) {
        this.kind = kind;
        this.fragment = financialFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object context) {
        switch (this.kind) {
            case 0: {
                // Unboxing cast: a null or non-Boolean value throws here, before the loading state
                // is touched.
                boolean bool = (Boolean) context;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MainActivity mainActivity = this.fragment.mActivity;
                if (mainActivity != null) {
                    mainActivity.setLoading(bool);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            }
            case 1: {
                FinancialMainModel financialMainModel = (FinancialMainModel) context;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(financialMainModel, "it");
                Log.d("FinancialFragment", "onGetFinancialDataObserver : " + financialMainModel);
                // With no purchases only the empty view is made visible; this branch does not
                // touch the list's visibility, and the other branch does not hide the empty view.
                if (financialMainModel.getPurchases().isEmpty()) {
                    FragmentFinancialBinding binding = this.fragment.binding;
                    if (binding != null) {
                        binding.financialEmptyView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentFinancialBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.financialList;
                    recyclerView.setVisibility(View.VISIBLE);
                    // mActivity must be set even though the layout manager is built from the
                    // fragment's own context.
                    if (this.fragment.mActivity != null) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getContext()));
                        List<FinancialPurchaseModel> purchases = financialMainModel.getPurchases();
                        String now = financialMainModel.getNow();
                        // The adapter takes the purchase list together with the model's now
                        // string, and each new value installs a new layout manager and adapter.
                        recyclerView.setAdapter(new ListItemAdapter(purchases, now));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The value's content is ignored; any non-null emission is enough to show the
                // error.
                Intrinsics.checkNotNullParameter(context, "it");
                MainActivity mainActivity2 = this.fragment.mActivity;
                if (mainActivity2 != null) {
                    String string = this.fragment.getResources().getString(R.string.ConnectionError);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // RetryAction is built with the fragment and 2, and the remaining flags are
                    // passed to showMessageDialog unchanged.
                    ChatUtilsKt.showMessageDialog(mainActivity2, string, new RetryAction(this.fragment, 2), true, false, 48);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            }
        }
    }
}
