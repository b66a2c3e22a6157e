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
                int index = FlashCardViewModel.DEFAULT_INDEX;
                return;
            }
            case 1: {
                int index = FlashCardViewModel.DEFAULT_INDEX;
                return;
            }
            case 2: {
                int index = FlashCardViewModel.DEFAULT_INDEX;
                return;
            }
            case 3: {
                int index = FlashCardViewModel.DEFAULT_INDEX;
                return;
            }
            default: {
                int index = FlashCardViewModel.DEFAULT_INDEX;
                return;
            }
        }
    }
}
