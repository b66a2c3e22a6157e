/*
 * Click handler that reports a press to an optional DialogActionHandler and then dismisses its
 * dialog.
 */
package checkout;

import android.app.Dialog;
import android.view.View;

import dialogs.DialogActionHandler;

public final class DialogActionClickListener implements View.OnClickListener {
    public final DialogActionHandler callback;

    public final Dialog dialog;

    public final int type;

    public DialogActionClickListener(final DialogActionHandler callback, final Dialog dialog, final int type) {
        this.type = type;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Type 0 calls close() and any other value calls onAction(). A null callback is skipped
        // but the dialog is still dismissed, and a null dialog throws before either step.
        switch (this.type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                if (callback != null) {
                    callback.close();
                }
                dialog.dismiss();
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                if (callback != null) {
                    callback.onAction();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
