/*
 * Animation callback whose action code, given at construction, picks one of two jobs. Action 0
 * marks a FlashCardViewModel ready when its animation ends. Any other value treats the target as a
 * FlashCardFragment: it redraws the card when the animation starts, and when it ends it unflips
 * the card, reloads the content and shows or hides the next and previous buttons according to
 * where childCardIndex sits in the current item's cards.
 */
package app.flashcard.ui;

import android.view.View;
import android.view.animation.Animation;

import binding.FlashCardBinding;

import app.velroria.flashcard.FlashCardFragment;

import relation.FlashCardItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int action;
    /**
     * Held as Object and cast per action, so the caller must pass a FlashCardViewModel for action
     * 0 and a FlashCardFragment for any other value, or the cast throws ClassCastException.
     */
    public final Object target;

    public AnimationEndListener(Object obj, int i) {
        action = i;
        target = obj;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = action;
        Object obj = target;
        switch (i) {
            case 0:
                ((FlashCardViewModel) obj).ready = true;
                return;
            default:
                FlashCardFragment flashCardFragment = (FlashCardFragment) obj;
                // The flipped flag is cleared before reloading so that updateCardContent and
                // refreshCardView both see the card as unflipped.
                flashCardFragment.isCardFlipped = false;
                flashCardFragment.updateCardContent();
                flashCardFragment.refreshCardView();
                // These are the child cards of the item at flashCardIndex; the branches below
                // compare childCardIndex against this list's last index.
                List list = ((FlashCardItem) flashCardFragment.flashCardList.get(flashCardFragment.flashCardIndex)).cards;
                // At or past the last child, both buttons are hidden; e.g. with 3 cards,
                // childCardIndex 2 takes this branch, and a single-card list also lands here
                // because 0 >= 0.
                if (flashCardFragment.childCardIndex >= list.size() - 1) {
                    FlashCardBinding nextBinding = flashCardFragment.binding;
                    if (nextBinding == null) {
                        // A null binding means the view was never bound, and the Intrinsics call
                        // always throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nextBinding.nextButton.setVisibility(View.INVISIBLE);
                    FlashCardBinding previousBinding = flashCardFragment.binding;
                    if (previousBinding != null) {
                        previousBinding.previousButton.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (flashCardFragment.childCardIndex <= 0) {
                    FlashCardBinding nextBinding = flashCardFragment.binding;
                    if (nextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nextBinding.nextButton.setVisibility(View.VISIBLE);
                    FlashCardBinding previousBinding = flashCardFragment.binding;
                    if (previousBinding != null) {
                        previousBinding.previousButton.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (list.size() > 1) {
                    // A child strictly between the first and the last shows both buttons.
                    FlashCardBinding nextBinding = flashCardFragment.binding;
                    if (nextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nextBinding.nextButton.setVisibility(View.VISIBLE);
                    FlashCardBinding previousBinding = flashCardFragment.binding;
                    if (previousBinding != null) {
                        previousBinding.previousButton.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Only the fragment action acts on start, redrawing the card as the animation begins;
        // action 0 does nothing here.
        int i = action;
        switch (i) {
            case 0:
                break;
            default:
                FlashCardFragment flashCardFragment = (FlashCardFragment) this.target;
                flashCardFragment.refreshCardView();
                break;
        }
    }
}
