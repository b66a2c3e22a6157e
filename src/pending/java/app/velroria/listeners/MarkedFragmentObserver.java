/*
 * Reacts to LiveData updates for MarkedFragment, with mode 0 expecting a Boolean loading flag and
 * any other mode a list of marked items. The flag is forwarded to the hosting MainActivity's
 * loading indicator. An empty list hides the list view, shows the empty panel and wires its action
 * button; a non-empty list is sorted into a new list and shown through a MarkedAdapter in a
 * RecyclerView. Both paths need the fragment's binding and activity to be set, and throw
 * otherwise.
 */
package app.velroria.listeners;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MarkedAdapter;
import app.velroria.Velroria.view.MainActivity;
import binding.SharedLayoutBinding;
import common.ClickListener;
import comparators.SeededComparator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MarkedFragmentObserver implements Observer {
    public final int mode;
    public final MarkedFragment fragment;

    public MarkedFragmentObserver(MarkedFragment markedFragment, int i) {
        this.mode = i;
        this.fragment = markedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        MarkedFragment markedFragment = this.fragment;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                boolean z = MarkedFragment.needRefresh;
                Intrinsics.checkNotNullParameter(markedFragment, "this$0");
                MainActivity mainActivity = markedFragment.activity;
                if (mainActivity != null) {
                    // Loading is delegated to the activity rather than to a view in this fragment,
                    // so the activity's indicator is used.
                    mainActivity.setLoading(booleanValue);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            default:
                List list = (List) obj;
                boolean z2 = MarkedFragment.needRefresh;
                Intrinsics.checkNotNullParameter(markedFragment, "this$0");
                // The list must be non-null; checkNotNullParameter throws otherwise, before any
                // view is touched.
                Intrinsics.checkNotNullParameter(list, "list");
                Log.d("MarkedFragment", list.toString());
                // For an empty list the RecyclerView is set GONE (8) and the panel VISIBLE (0),
                // and the method returns before any adapter is set, so an adapter from an earlier
                // update stays attached to the hidden view.
                if (list.isEmpty()) {
                    SharedLayoutBinding fragmentMarkedBinding = markedFragment.binding;
                    if (fragmentMarkedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) fragmentMarkedBinding.contentView).setVisibility(8);
                    SharedLayoutBinding fragmentMarkedBinding2 = markedFragment.binding;
                    if (fragmentMarkedBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ConstraintLayout) fragmentMarkedBinding2.panelView).setVisibility(0);
                    SharedLayoutBinding fragmentMarkedBinding3 = markedFragment.binding;
                    if (fragmentMarkedBinding3 != null) {
                        ((LinearLayout) fragmentMarkedBinding3.emptyAction).setOnClickListener(new ClickListener(markedFragment, 5));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // sortedWith copies before sorting, so the observed list keeps its order; only the
                // sorted copy is logged and given to the adapter.
                List sortedWith = CollectionsKt.sortedWith(list, new SeededComparator(10));
                Log.d("MarkedFragment", sortedWith.toString());
                SharedLayoutBinding fragmentMarkedBinding4 = markedFragment.binding;
                if (fragmentMarkedBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) fragmentMarkedBinding4.contentView;
                MainActivity mainActivity2 = markedFragment.activity;
                if (mainActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // A new LinearLayoutManager, vertical by default, and a new MarkedAdapter are
                // created on every update, replacing the old ones rather than updating them.
                recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity2));
                SharedLayoutBinding fragmentMarkedBinding5 = markedFragment.binding;
                if (fragmentMarkedBinding5 != null) {
                    ((RecyclerView) fragmentMarkedBinding5.contentView).setAdapter(new MarkedAdapter(sortedWith, markedFragment));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
