/*
 * Click handler for a card's voice buttons that either stops or starts playback according to the
 * view model's voiceLoaded flag. Action 0 plays the pronunciation clip and any other action plays
 * the example clip. Each URL is built by putting a fixed base prefix in front of the card's path.
 */
package app.flashcard.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.velroria.Velroria.model.CardModel;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatImageView imageView;
    public final CardModel card;
    public final FlashCardViewModel viewModel;

    public VoiceClickListener(FlashCardViewModel flashCardViewModel, AppCompatImageView appCompatImageView, CardModel cardModel, int i) {
        action = i;
        viewModel = flashCardViewModel;
        imageView = appCompatImageView;
        card = cardModel;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        CardModel cardModel = card;
        AppCompatImageView appCompatImageView = imageView;
        FlashCardViewModel host = viewModel;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(appCompatImageView, "$this_apply");
                Intrinsics.checkNotNullParameter(cardModel, "$card");
                // When voiceLoaded is false, the click only stops playback and sets the flag back
                // to true, so the following click plays the clip.
                if (!host.voiceLoaded) {
                    host.stopPlayback();
                    host.voiceLoaded = true;
                    return;
                }
                // String concatenation turns a null path into the text null at the end of the URL
                // rather than throwing.
                host.playVoice(appCompatImageView, "https://media.example" + cardModel.getPronunciationVoiceUrl());
                return;
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(appCompatImageView, "$this_apply");
                Intrinsics.checkNotNullParameter(cardModel, "$card");
                if (!host.voiceLoaded) {
                    host.stopPlayback();
                    host.voiceLoaded = true;
                    return;
                }
                host.playVoice(appCompatImageView, "https://media.example" + cardModel.getExampleVoiceUrl());
                return;
        }
    }
}
