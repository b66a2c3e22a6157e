/*
 * Click listener that stores an action code, but every value of it returns at once, so a click
 * handled here changes nothing.
 */
package app.flashcard.ui;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    public final int action;

    public PlaceholderClickListener(int i) {
        action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
