/*
 * Click handler for a card's media and mark controls that does nothing until the view model's
 * ready flag is set. Actions 0, 1 and 2 pass the card's video, PDF or image URL to openMedia along
 * with a matching pop-up key. Any other action launches ToggleMarkedCoroutine on the main
 * dispatcher with the view model and the card.
 */
package app.flashcard.ui;

import android.view.View;

import app.velroria.Velroria.model.CardModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class CardMediaClickListener implements View.OnClickListener {
    public final int action;
    public final CardModel card;
    public final FlashCardViewModel viewModel;

    public CardMediaClickListener(FlashCardViewModel flashCardViewModel, CardModel cardModel, int i) {
        action = i;
        viewModel = flashCardViewModel;
        card = cardModel;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        CardModel cardModel = card;
        FlashCardViewModel flashCardViewModel = viewModel;
        switch (i) {
            case 0:
                // These Intrinsics checks throw if the view model or the card is null, and each
                // branch repeats them before it reads either one.
                Intrinsics.checkNotNullParameter(flashCardViewModel, "this$0");
                Intrinsics.checkNotNullParameter(cardModel, "$card");
                if (flashCardViewModel.ready) {
                    flashCardViewModel.openMedia("popUpMediaVideo", cardModel.getVideoUrl());
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(flashCardViewModel, "this$0");
                Intrinsics.checkNotNullParameter(cardModel, "$card");
                if (flashCardViewModel.ready) {
                    flashCardViewModel.openMedia("popUpMediaPdf", cardModel.getPdfUrl());
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(flashCardViewModel, "this$0");
                Intrinsics.checkNotNullParameter(cardModel, "$card");
                if (flashCardViewModel.ready) {
                    flashCardViewModel.openMedia("popUpMediaImage", cardModel.getImageUrl());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(flashCardViewModel, "this$0");
                Intrinsics.checkNotNullParameter(cardModel, "$card");
                if (flashCardViewModel.ready) {
                    // Each click builds a new scope on the main dispatcher, so onClick returns at
                    // once and the toggle runs later on the main thread. The scope is not kept
                    // anywhere, so nothing in this class can cancel the coroutine.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleMarkedCoroutine(flashCardViewModel, cardModel, null));
                    return;
                }
                return;
        }
    }
}
