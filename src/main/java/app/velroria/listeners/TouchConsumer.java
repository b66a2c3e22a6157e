/*
 * Touch listener whose mode decides whether touches are swallowed: modes 0 and 1 return true and
 * consume every event, so the view's own touch handling never runs, while any other mode passes
 * events on.
 */
package app.velroria.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.velroria.Velroria.view.BookActivity;

public final class TouchConsumer implements View.OnTouchListener {
    public final int mode;

    public TouchConsumer(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }
}
