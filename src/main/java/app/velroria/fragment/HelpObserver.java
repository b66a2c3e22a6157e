/*
 * One LiveData observer class serves several streams of the help screen and picks its behaviour
 * from the kind number given at construction. A Boolean value turns the host activity's loading
 * indicator on or off. A Retrofit response carrying a list fills the fragment's RecyclerView
 * through a HelpAdapter, and any other value reports a connection error. Every branch reads the
 * fragment's activity and binding fields, which must already be set when a value arrives, or a
 * Kotlin uninitialized-property exception is thrown.
 */
package app.velroria.fragment;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.HelpAdapter;

import app.velroria.Velroria.R;
import app.velroria.Velroria.view.MainActivity;

import app.velroria.ui.FragmentHelpBinding;

import java.util.List;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class HelpObserver implements Observer {
    public final HelpFragment fragment;
    /**
     * This value is fixed per instance and selects the branch in onChanged. Register each instance
     * only on a stream whose value type matches its branch, or the cast fails.
     */
    public final int kind;

    public HelpObserver(HelpFragment helpFragment, int i) {
        this.kind = i;
        this.fragment = helpFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        HelpFragment helpFragment = this.fragment;
        // 0: loading state, 1: help list response, otherwise: request failure
        switch (kind) {
            case 0:
                // Unboxing here throws if the stream emits null.
                boolean booleanValue = (Boolean) obj;
                Intrinsics.checkNotNullParameter(helpFragment, "this$0");
                Log.d("HelpFragment", "isViewLoading " + booleanValue);
                MainActivity loadingActivity = helpFragment.activity;
                if (loadingActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                loadingActivity.setLoading(booleanValue);
                return;
            case 1:
                Response response = (Response) obj;
                Intrinsics.checkNotNullParameter(helpFragment, "this$0");
                Intrinsics.checkNotNullParameter(response, "response");
                // A non-2xx response shows the connection error and logs the error body and status
                // code; the response body is never read.
                if (!response.isSuccessful()) {
                    helpFragment.showConnectionError();
                    Log.d("HelpFragment", "onHelpsListResponseObserver Failed: " + response.errorBody());
                    Log.d("HelpFragment", "onHelpsListResponseObserver Failed With Code ( " + response.code() + " )");
                    return;
                }
                List list = (List) response.body();
                // A successful response with a null body does nothing: no toast is shown and the
                // list is not updated.
                if (list != null) {
                    Log.d("HelpFragment", "onHelpsListResponseObserver: " + list);
                    // An empty list leaves the RecyclerView untouched, so any earlier content
                    // stays visible; only a short toast appears.
                    if (list.isEmpty()) {
                        MainActivity mainActivity = helpFragment.activity;
                        if (mainActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        String string = helpFragment.getResources().getString(R.string.contentIsEmpty);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Toast.makeText(mainActivity, string, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        FragmentHelpBinding helpBinding2 = helpFragment.binding;
                        if (helpBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (helpFragment.activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        // The vertical layout manager is attached before the adapter so items are
                        // laid out as soon as they are bound.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helpFragment.activity);
                        RecyclerView recyclerView = helpBinding2.recyclerView;
                        recyclerView.setLayoutManager(linearLayoutManager);
                        FragmentHelpBinding helpBinding3 = helpFragment.binding;
                        if (helpBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MainActivity mainActivity2 = helpFragment.activity;
                        if (mainActivity2 != null) {
                            // The adapter receives the list exactly as the server returned it,
                            // with no sorting.
                            helpBinding3.recyclerView.setAdapter(new HelpAdapter(mainActivity2, list));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    }
                } else {
                    return;
                }
            // Reached for every kind other than 0 and 1. The value is only null-checked and
            // otherwise ignored.
            default:
                Intrinsics.checkNotNullParameter(helpFragment, "this$0");
                Intrinsics.checkNotNullParameter(obj, "it");
                Log.d("HelpFragment", "onRequestFailedObserver");
                helpFragment.showConnectionError();
                return;
        }
    }
}
