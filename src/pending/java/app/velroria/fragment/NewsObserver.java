/*
 * One LiveData observer class serves the news screen's streams and picks its branch from the kind
 * number given at construction. A Boolean turns the host activity's loading indicator on or off. A
 * Retrofit response carrying a news list is sorted with a NewsComparator and shown in the
 * fragment's RecyclerView through a NewsAdapter, and any other value shows a connection error.
 * Every branch reads the fragment's activity and binding fields and throws a Kotlin
 * uninitialized-property exception if they are unset.
 */
package app.velroria.fragment;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velroria.adapter.NewsAdapter;

import app.velroria.Velroria.R;
import app.velroria.Velroria.view.MainActivity;

import collections.CollectionsKt;

import java.util.List;

import app.database.dao.NewsMainBinding;

import retrofit2.Response;

import sorting.NewsComparator;

import util.Intrinsics;

public final class NewsObserver implements Observer {
    public final NewsFragment fragment;
    /**
     * Chosen at construction and never changed, so each observer instance handles a single stream
     * type.
     */
    public final int kind;

    public NewsObserver(NewsFragment newsFragment, int i) {
        this.kind = i;
        this.fragment = newsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        NewsFragment newsFragment = this.fragment;
        // 0: loading state, 1: news list response, otherwise: request failure
        switch (kind) {
            case 0:
                // Unboxing throws if the loading stream emits null.
                boolean booleanValue = (Boolean) obj;
                int i = NewsFragment.STATIC_INIT;
                Intrinsics.checkNotNullParameter(newsFragment, "this$0");
                Log.d("NewsMainFragment", "isViewLoading " + booleanValue);
                MainActivity loadingActivity = newsFragment.activity;
                if (loadingActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                loadingActivity.setLoading(booleanValue);
                return;
            case 1:
                Response response = (Response) obj;
                int i2 = NewsFragment.STATIC_INIT;
                Intrinsics.checkNotNullParameter(newsFragment, "this$0");
                Intrinsics.checkNotNullParameter(response, "response");
                // A non-2xx response shows the connection error and logs the error body and status
                // code; the body is never read.
                if (!response.isSuccessful()) {
                    newsFragment.showConnectionError();
                    Log.d("NewsMainFragment", "newsListResponseObserver Failed: " + response.errorBody());
                    Log.d("NewsMainFragment", "newsListResponseObserver Failed With Code ( " + response.code() + " )");
                    return;
                }
                List list = (List) response.body();
                // A null body on a successful response ends the call with no toast and no change
                // to the list.
                if (list != null) {
                    Log.d("NewsMainFragment", "newsListResponseObserver: " + list);
                    // With an empty list only a short toast appears (0 is Toast.LENGTH_SHORT), and
                    // the RecyclerView keeps whatever it showed before.
                    if (list.isEmpty()) {
                        MainActivity mainActivity = newsFragment.activity;
                        if (mainActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        String string = newsFragment.getResources().getString(R.string.contentIsEmpty);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Toast.makeText(mainActivity, string, 0).show();
                        return;
                    } else {
                        // The adapter receives this sorted list, not the response's original list.
                        List sortedWith = CollectionsKt.sortedWith(list, new NewsComparator(17));
                        // The RecyclerView is made visible first (0 is View.VISIBLE), so a list
                        // hidden earlier reappears once data arrives.
                        NewsMainBinding newsMainBinding2 = newsFragment.binding;
                        if (newsMainBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) newsMainBinding2.recyclerView).setVisibility(0);
                        NewsMainBinding newsMainBinding3 = newsFragment.binding;
                        if (newsMainBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = (RecyclerView) newsMainBinding3.recyclerView;
                        if (newsFragment.activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        // A vertical LinearLayoutManager is attached before the adapter so items
                        // are laid out as soon as they are bound.
                        recyclerView.setLayoutManager(new LinearLayoutManager(newsFragment.activity));
                        NewsMainBinding newsMainBinding4 = newsFragment.binding;
                        if (newsMainBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView2 = (RecyclerView) newsMainBinding4.recyclerView;
                        MainActivity mainActivity2 = newsFragment.activity;
                        if (mainActivity2 != null) {
                            // Besides the host activity and the sorted list, the adapter gets the
                            // fragment's newsType and the fragment itself.
                            recyclerView2.setAdapter(new NewsAdapter(mainActivity2, sortedWith, newsFragment.newsType, newsFragment));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    }
                } else {
                    return;
                }
            // Reached for every kind other than 0 and 1. The emitted value is only null-checked
            // before the connection error is shown.
            default:
                int i3 = NewsFragment.STATIC_INIT;
                Intrinsics.checkNotNullParameter(newsFragment, "this$0");
                Intrinsics.checkNotNullParameter(obj, "it");
                Log.d("NewsMainFragment", "onRequestFailedObserver");
                newsFragment.showConnectionError();
                return;
        }
    }
}
