/*
 * Handles a click on the course screen in one of two ways, chosen by mode: 0 sends the fragment
 * back, and any other value opens a dialog asking whether to send the exam request. That dialog's
 * positive button is handled by a DialogClickListener with code 1.
 */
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
        // Only mode 0 goes back; every other value falls to the exam dialog.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                new AlertDialog.Builder(fragment.getContext()).setTitle(fragment.getResources().getString(R.string.courseDoneBtnTxt)).setMessage(fragment.getResources().getString(R.string.IsSendExamRequest)).setPositiveButton(fragment.getResources().getString(R.string.Send), new DialogClickListener(fragment, 1)).show();
                return;
        }
    }
}
