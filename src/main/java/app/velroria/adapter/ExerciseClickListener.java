/*
 * Handles taps on rows of a ParentAdapter, where kind chooses one of three actions and payload
 * carries the tapped row's model. Kind 0 opens the child exercises of a parent exercise inside
 * LessonActivity. Kind 1 handles a course purchase item, and any other kind opens the child
 * exercises of a session inside MainActivity. Each branch casts the adapter's listener to the one
 * fragment that serves that kind, so pairing a kind with another fragment throws
 * ClassCastException.
 */
package app.velroria.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.velroria.Velroria.model.CoursePurchaseAllModel;
import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.model.exercise.ParentExercisesModel;
import app.velroria.Velroria.model.session.SessionModel;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.view.lesson.LessonActivity;

import u2.CheckoutListener;

import checkout.CheckoutDialog;

import enums.LessonFragmentType;
import navigation.FragmentType;

import kotlin.jvm.internal.Intrinsics;

import app.velroria.listeners.BooksFragment;
import app.velroria.listeners.ChildExerciseFragment;

import lesson.LessonInitialFragment;

import app.velroria.fragment.PurchaseCourseFragment;

import common.PreferenceStorage;

public final class ExerciseClickListener
        implements View.OnClickListener
{
    /**
     * Picks the branch in onClick; 0 and 1 are matched exactly, and every other value falls to the
     * session branch.
     */
    public final int kind;
    public final ParentAdapter owner;
    /**
     * Its type depends on kind: ParentExercisesModel for 0, CoursePurchaseAllModel for 1,
     * SessionModel otherwise.
     */
    public final Object payload;
    /**
     * The tapped row's zero-based adapter position.
     */
    public final int position;

    public ExerciseClickListener(ParentAdapter p0, Object p1, int p2, int p3) {
        kind = p3;
        owner = p0;
        payload = p1;
        position = p2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object payload = this.payload;
        ParentAdapter owner = this.owner;
        switch (kind) {
        case 0: {
            ParentAdapter parentAdapter = (ParentAdapter) owner;
            ParentExercisesModel model = (ParentExercisesModel) payload;
            Intrinsics.checkNotNullParameter(parentAdapter, "this$0");
            Intrinsics.checkNotNullParameter(model, "$parentExercise");
            LessonInitialFragment fragment = (LessonInitialFragment) (ParentExerciseListener) parentAdapter.listener;
            fragment.getClass();
            Log.d("LessonInitialFragment", "onSelectParentExercise: " + model);
            LessonActivity activity = fragment.mActivity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            String parentExerciseId = model.getParentExerciseId();
            String title = model.getTitle();
            Intrinsics.checkNotNullParameter(parentExerciseId, "ownerId");
            // A null title throws here, before the fragment is built.
            Intrinsics.checkNotNull(title);
            // Both child-exercise branches build the same argument bundle. Owner type 1 marks a
            // parent exercise and 2 a session, and the number is the position plus one, so
            // position 0 is shown as number 1.
            ChildExerciseFragment childFragment = new ChildExerciseFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("childExerciseOwnerType", 1);
            bundle.putString("childExerciseOwnerId", parentExerciseId);
            bundle.putString("childExerciseOwnerTitle", title);
            bundle.putInt("childExerciseOwnerNum", position + 1);
            // No main app id is passed for a parent exercise.
            bundle.putString("childExerciseMainAppId", null);
            childFragment.setArguments(bundle);
            activity.replaceFragment(childFragment, LessonFragmentType.ChildExercise);
            return;
        }
        case 1: {
            ParentAdapter parentAdapter = (ParentAdapter) owner;
            CoursePurchaseAllModel coursePurchaseAllModel = (CoursePurchaseAllModel) payload;
            Intrinsics.checkNotNullParameter(parentAdapter, "this$0");
            Intrinsics.checkNotNullParameter(coursePurchaseAllModel, "$item");
            PurchaseCourseFragment fragment = (PurchaseCourseFragment) (CoursePurchaseListener) parentAdapter.listener;
            fragment.getClass();
            Log.d("PurchaseAllCourseFrag", "onSelectedItem: " + coursePurchaseAllModel);
            PreferenceStorage preferenceStorage = fragment.storage;
            if (preferenceStorage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("storage");
                throw null;
            }
            // A restricted storage only shows a short "coming soon" toast, with no dialog.
            if (preferenceStorage.isRestricted()) {
                MainActivity mainActivity = fragment.mActivity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                Toast.makeText(mainActivity, "coming soon", 0).show();
            } else if (PurchaseCourseFragment.sShowHint) {
                PurchaseCourseFragment.sShowHint = false;
                // The checkout gets a CourseModel carrying only the item's id, plus the full item
                // and a CheckoutListener of kind 2 for the fragment.
                CourseModel courseModel = new CourseModel();
                courseModel.setId(coursePurchaseAllModel.getId());
                fragment.selectedIndex = position;
                MainActivity mainActivity = fragment.mActivity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                mainActivity.showDialog(new CheckoutDialog(mainActivity, courseModel, null, fragment.getViewModel(), new CheckoutListener(fragment, 2), coursePurchaseAllModel));
            }
            return;
        }
        default: {
            ParentAdapter parentAdapter = (ParentAdapter) owner;
            SessionModel sessionModel = (SessionModel) payload;
            Intrinsics.checkNotNullParameter(parentAdapter, "this$0");
            Intrinsics.checkNotNullParameter(sessionModel, "$item");
            BooksFragment fragment = (BooksFragment) (SessionListener) parentAdapter.listener;
            fragment.getClass();
            Log.d("BooksFragment", "onSelectedSession : " + sessionModel);
            MainActivity mainActivity = fragment.mActivity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            String id = sessionModel.getId();
            String title = sessionModel.getTitle();
            // The fragment's mainAppId is passed on as it is and may be null, while a null id or
            // title makes the checks below throw.
            String mainAppId = fragment.mainAppId;
            Intrinsics.checkNotNullParameter(id, "ownerId");
            Intrinsics.checkNotNullParameter(title, "ownerTitle");
            ChildExerciseFragment childFragment = new ChildExerciseFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("childExerciseOwnerType", 2);
            bundle.putString("childExerciseOwnerId", id);
            bundle.putString("childExerciseOwnerTitle", title);
            bundle.putInt("childExerciseOwnerNum", position + 1);
            bundle.putString("childExerciseMainAppId", mainAppId);
            childFragment.setArguments(bundle);
            // Unlike the lesson branch, this one swaps fragments through MainActivity with
            // FragmentType rather than LessonFragmentType.
            mainActivity.replaceFragment(childFragment, FragmentType.ChildExercise);
            return;
        }
        }
    }
}
