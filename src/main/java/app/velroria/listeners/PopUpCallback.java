/*
 * Connects a dialog's two actions to PopUpMediaActivity: closing finishes the activity, and the
 * action reloads, through loadImage, the media path captured at construction.
 */
package app.velroria.listeners;

import app.velroria.Velroria.view.PopUpMediaActivity;
import dialogs.DialogActionHandler;

public final class PopUpCallback implements DialogActionHandler {
    public final PopUpMediaActivity activity;
    public final String mediaPath;

    public PopUpCallback(PopUpMediaActivity popUpMediaActivity, String str) {
        this.activity = popUpMediaActivity;
        this.mediaPath = str;
    }

    @Override
    public final void close() {
        this.activity.finish();
    }

    @Override
    public final void onAction() {
        this.activity.loadImage(this.mediaPath);
    }
}
