package common;

import android.view.View;

// The full-screen video dialog's button: 0 leaves full screen (the player goes back to its own view).
public final class ClickAction implements View.OnClickListener {
    public final FullscreenVideoDialog dialog;
    public final int kind;

    public ClickAction(FullscreenVideoDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.onBackPressed();
    }
}
