/*
 * Click handler for the flash-card pop-up's navigation controls, keyed by an action code. Actions
 * 0 and 1 move cardIndex forward or back, then call showCard and bindCard on the card at the new
 * index. Actions 2 and 3 stop playback and ask the PopupManager to show the card one order
 * earlier, or the one after the current flash card. Any other action stops playback and dismisses
 * the dialog, and it is the only action that ignores the ready flag.
 */
package app.flashcard.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.velroria.Velroria.helpers.popup.PopupManager;
import app.velroria.Velroria.model.FlashCard;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final FlashCardViewModel viewModel;

    public NavigationClickListener(FlashCardViewModel flashCardViewModel, int i) {
        action = i;
        viewModel = flashCardViewModel;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        FlashCardViewModel flashCardViewModel = viewModel;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(flashCardViewModel, "this$0");
                // A click that arrives while ready is false is dropped with no effect.
                if (flashCardViewModel.ready) {
                    Log.d(flashCardViewModel.tag, "setupOtherCardData: next card");
                    Log.d(flashCardViewModel.tag, "card index : " + flashCardViewModel.cardIndex);
                    Log.d(flashCardViewModel.tag, "card list size : " + flashCardViewModel.cards.size());
                    Log.d(flashCardViewModel.tag, "requested index : " + (flashCardViewModel.cardIndex + 1));
                    // Precondition: cardIndex + 1 must be below cards.size(). E.g. with 4 cards,
                    // cardIndex 2 becomes 3 and shows the last card, but cardIndex 3 would be
                    // written as 4 before get throws IndexOutOfBoundsException.
                    int currentIndex = flashCardViewModel.cardIndex;
                    int cardIndex = currentIndex + 1;
                    flashCardViewModel.cardIndex = cardIndex;
                    flashCardViewModel.showCard(flashCardViewModel.cards.get(cardIndex), false);
                    flashCardViewModel.bindCard(flashCardViewModel.cards.get(flashCardViewModel.cardIndex));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(flashCardViewModel, "this$0");
                if (flashCardViewModel.ready) {
                    Log.d(flashCardViewModel.tag, "setupOtherCardData: prev card");
                    Log.d(flashCardViewModel.tag, "card index : " + flashCardViewModel.cardIndex);
                    Log.d(flashCardViewModel.tag, "card list size : " + flashCardViewModel.cards.size());
                    Log.d(flashCardViewModel.tag, "requested index : " + (flashCardViewModel.cardIndex - 1));
                    // This mirrors the next case, so cardIndex must be at least 1 on entry; e.g. 1
                    // becomes 0 and shows the first card.
                    int cardIndex = flashCardViewModel.cardIndex - 1;
                    flashCardViewModel.cardIndex = cardIndex;
                    flashCardViewModel.showCard(flashCardViewModel.cards.get(cardIndex), false);
                    flashCardViewModel.bindCard(flashCardViewModel.cards.get(flashCardViewModel.cardIndex));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(flashCardViewModel, "this$0");
                if (flashCardViewModel.ready) {
                    flashCardViewModel.stopPlayback();
                    FlashCard flashCard = flashCardViewModel.flashCard;
                    if (flashCard != null) {
                        // The popupManager field is cast to PopupManager, and getClass() throws
                        // NullPointerException if that field is null.
                        PopupManager popupManager = (PopupManager) flashCardViewModel.popupManager;
                        popupManager.getClass();
                        // The target order is the current pop-up order minus one; e.g. order 3
                        // requests order 2, while order 0 gives -1 and nothing is shown.
                        int popUpOrder = flashCard.getPopUpOrder() - 1;
                        if (popUpOrder >= 0) {
                            // The request runs in a fresh main-dispatcher scope, so this handler
                            // returns before the card is shown.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCardAtOrder(popupManager, popUpOrder, null));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(flashCardViewModel, "this$0");
                if (flashCardViewModel.ready) {
                    flashCardViewModel.stopPlayback();
                    FlashCard flashCard = flashCardViewModel.flashCard;
                    if (flashCard != null) {
                        PopupManager popupManager = (PopupManager) flashCardViewModel.popupManager;
                        popupManager.getClass();
                        // Unlike the previous case, no order is computed or checked here; the
                        // whole flash card is passed on.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCardAfterCurrent(popupManager, flashCard, null));
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(flashCardViewModel, "this$0");
                // Playback is stopped before the dialog closes, and this path runs whether or not
                // ready is set.
                flashCardViewModel.stopPlayback();
                Dialog dialog = flashCardViewModel.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
