/*
 * Handles row taps for three adapters, with kind picking which: 0 for ChildExerciseAdapter, 1 for
 * FlashCardNumAdapter, anything else for ListItemAdapter. Each branch casts owner to its adapter,
 * so a kind paired with a different adapter throws ClassCastException.
 */
package app.velroria.adapter;

import android.util.Log;
import android.view.View;

import app.velroria.Velroria.model.exercise.ChildExerciseModel;
import app.velroria.Velroria.viewModel.ChildExerciseViewModel;

import app.support.FieldType;


import app.velroria.listeners.ChildExerciseFragment;

import app.velroria.flashcard.FlashCardFragment;

import app.velroria.callback.FieldCallback;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener
        implements View.OnClickListener
{
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * Index into the owning adapter's items, captured when the listener was made.
     */
    public final int position;

    public ItemClickListener(final RecyclerView.Adapter owner, final int position, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final int index = this.position;
        final RecyclerView.Adapter owner = this.owner;
        switch (kind) {
            case 0: {
                final ChildExerciseAdapter adapter = (ChildExerciseAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                final ChildExerciseModel childExerciseModel = (ChildExerciseModel) adapter.items.get(index);
                final ChildExerciseFragment childExerciseFragment = (ChildExerciseFragment) adapter.owner;
                childExerciseFragment.getClass();
                Intrinsics.checkNotNullParameter(childExerciseModel, "childModel");
                final String message = "selected title: " + childExerciseModel.getTitle();
                Log.d(childExerciseFragment.logTag, message);
                // The selected index is set first, then the exercise is loaded for the fragment's
                // owner id, then onChildExerciseSelected runs. An unset owner id throws before any
                // load.
                childExerciseFragment.selectedChildIndex = index;
                final ChildExerciseViewModel exerciseViewModel = childExerciseFragment.getExerciseViewModel();
                final String ownerId = childExerciseFragment.childExerciseOwnerId;
                if (ownerId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("childExerciseOwnerId");
                    throw null;
                }
                exerciseViewModel.loadChildExercise(ownerId, childExerciseModel.getExerciseId());
                childExerciseFragment.onChildExerciseSelected();
                return;
            }
            case 1: {
                final FlashCardNumAdapter adapter = (FlashCardNumAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Tapping the number that is already selected does nothing.
                if (adapter.selectedIndex != index) {
                    final FlashCardFragment flashCardFragment = (FlashCardFragment) adapter.listener;
                    flashCardFragment.getClass();
                    Log.d("FlashCardFragment", "FlashCardNumChoose: " + index);
                    // Any open sheet is closed before the card state changes and the cards animate
                    // in.
                    flashCardFragment.closeSheetIfOpen();
                    flashCardFragment.flashCardIndex = index;
                    // A chosen set always starts at its first card, unflipped: the child index is
                    // reset to 0 and the card is taken from that set's list. That lookup throws
                    // IndexOutOfBoundsException if the set has no cards.
                    flashCardFragment.childCardIndex = 0;
                    flashCardFragment.chosenFlashCard = flashCardFragment.flashCardList.get(index).flashCard;
                    flashCardFragment.chosenChildCard = flashCardFragment.flashCardList.get(flashCardFragment.flashCardIndex).cards.get(flashCardFragment.childCardIndex);
                    flashCardFragment.isCardFlipped = false;
                    flashCardFragment.animateCardsIn();
                }
                return;
            }
            default: {
                final ListItemAdapter adapter = (ListItemAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ((FieldCallback) adapter.callback).onSelectionResult((FieldType) adapter.source, adapter.getItems().get(index));
                return;
            }
        }
    }
}
