package u2;

import android.app.AlertDialog;
import android.view.View;

import app.velroria.Velroria.R;

import kotlin.jvm.internal.Intrinsics;

import common.DialogClickListener;

public final class BackClickListener implements View.OnClickListener {
    public final int mode;
    public final CourseFragment fragment;

    public BackClickListener(CourseFragment fragment2, int mode) {
        this.mode = mode;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        int clickMode = mode;
        CourseFragment courseFragment = fragment;
        switch (clickMode) {
            case 0:
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                courseFragment.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                new AlertDialog.Builder(courseFragment.getContext()).setTitle(courseFragment.getResources().getString(R.string.courseDoneBtnTxt)).setMessage(courseFragment.getResources().getString(R.string.IsSendExamRequest)).setPositiveButton(courseFragment.getResources().getString(R.string.Send), new DialogClickListener(courseFragment, 1)).show();
                return;
        }
    }
}
