/*
 * Routes clicks on ChildExerciseFragment's views to fragment actions, with one listener per view
 * and kind choosing the action. Kind 0 opens a TopVideoDialog on the fragment's ExoPlayer, 1
 * collapses the sheet, 2 plays the video, 3 fills the exercise list and toggles the top sheet, and
 * any other kind goes back. The fragment fields a case reads (binding, exoPlayer, mActivity,
 * mTopSheetBehavior) must be set before that click arrives, or the click throws.
 */
package app.velroria.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velroria.adapter.ChildExerciseAdapter;
import app.velroria.Velroria.helpers.TopSheetBehavior;
import common.TopVideoDialog;
import app.velroria.Velroria.databinding.FragmentChildExerciseBinding;
import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Chosen by whoever attaches the listener. Values outside 0 to 3 all map to onBackPressed.
     */
    public final int kind;
    public final ChildExerciseFragment fragment;

    public FragmentClickListener(ChildExerciseFragment childExerciseFragment, int i) {
        this.kind = i;
        this.fragment = childExerciseFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ChildExerciseFragment childExerciseFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(childExerciseFragment, "this$0");
                FragmentActivity activity = childExerciseFragment.requireActivity();
                ExoPlayer exoPlayer = childExerciseFragment.exoPlayer;
                // Kotlin's checkNotNull throws NullPointerException here if the fragment has no
                // player yet, before any dialog is built.
                Intrinsics.checkNotNull(exoPlayer);
                FragmentChildExerciseBinding exerciseBinding = childExerciseFragment.binding;
                if (exerciseBinding != null) {
                    PlayerView playerView = exerciseBinding.staticTopVideoVideoView;
                    Intrinsics.checkNotNullExpressionValue(playerView, "staticTopVideoVideoView");
                    // The dialog receives the same player instance and the fragment's inline
                    // PlayerView rather than a new player.
                    new TopVideoDialog(activity, exoPlayer, playerView).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(childExerciseFragment, "this$0");
                childExerciseFragment.collapseSheetIfExpanded();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(childExerciseFragment, "this$0");
                childExerciseFragment.playVideo();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(childExerciseFragment, "this$0");
                List list = childExerciseFragment.exercises;
                // With no exercise list loaded, the click does nothing.
                if (list != null) {
                    List arrayList = new ArrayList();
                    CollectionsKt.toCollection(new IntRange(1, list.size()), arrayList);
                    FragmentChildExerciseBinding exerciseBinding2 = childExerciseFragment.binding;
                    if (exerciseBinding2 != null) {
                        // mActivity is checked before the layout manager is built because it is
                        // passed as the LinearLayoutManager context.
                        if (childExerciseFragment.mActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        RecyclerView recyclerView = exerciseBinding2.exerciseList;
                        recyclerView.setLayoutManager(new LinearLayoutManager(childExerciseFragment.mActivity, LinearLayoutManager.VERTICAL, false));
                        // A fresh adapter is built on every click, from the current list, the
                        // current exerciseIndex and the fragment as callback, so a changed
                        // selection shows the next time the sheet opens.
                        RecyclerView.Adapter adapter = new ChildExerciseAdapter(list, childExerciseFragment.exerciseIndex, childExerciseFragment);
                        recyclerView.setAdapter(adapter);
                        // Scrolls so the current exercise is in view when the sheet opens.
                        recyclerView.scrollToPosition(childExerciseFragment.exerciseIndex);
                        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                        if (adapter2 != null) {
                            adapter2.notifyDataSetChanged();
                        }
                        TopSheetBehavior topSheetBehavior = childExerciseFragment.mTopSheetBehavior;
                        if (topSheetBehavior == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTopSheetBehavior");
                            throw null;
                        } else if (topSheetBehavior.state != TopSheetBehavior.STATE_EXPANDED) {
                            topSheetBehavior.setState(TopSheetBehavior.STATE_EXPANDED);
                        } else {
                            topSheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(childExerciseFragment, "this$0");
                childExerciseFragment.onBackPressed();
                return;
        }
    }
}
