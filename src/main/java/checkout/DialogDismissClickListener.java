/*
 * Click handler that only dismisses its dialog.
 */
package checkout;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * Only selects a switch arm.
     */
    public final int type;

    public DialogDismissClickListener(final Dialog dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // All four arms are identical, so type has no effect: each throws for a null dialog and
        // otherwise dismisses it.
        switch (this.type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                break;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                break;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                break;
            }
        }
    }
}
