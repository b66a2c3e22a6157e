package app.velroria.adapter;

import android.util.Log;
import android.view.View;

import app.velroria.Velroria.model.CardModel;
import app.velroria.Velroria.model.exercise.ChildExerciseModel;
import app.velroria.Velroria.viewModel.ChildExerciseViewModel;

import enums.SelectionType;

import flashcard.FlashCardItem;

import app.velroria.listeners.ChildExerciseFragment;

import app.velroria.flashcard.FlashCardFragment;

import listener.SelectionListener;

public final class ItemClickListener
        implements View.OnClickListener
{
    public final int kind;
    public final d1.g0_2 owner;
    public final int position;

    public ItemClickListener(final d1.g0_2 owner, final int position, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final int index = this.position;
        final d1.g0_2 owner = this.owner;
        switch (kind) {
            case 0: {
                final ChildExerciseAdapter adapter = (ChildExerciseAdapter) owner;
                c7.j0_2.q(adapter, "this$0");
                final ChildExerciseModel childExerciseModel = (ChildExerciseModel) adapter.items.get(index);
                final ChildExerciseFragment childExerciseFragment = (ChildExerciseFragment) adapter.owner;
                childExerciseFragment.getClass();
                c7.j0_2.q(childExerciseModel, "childModel");
                final String message = "selected title: " + childExerciseModel.getTitle();
                Log.d(childExerciseFragment.logTag, message);
                childExerciseFragment.selectedChildIndex = index;
                final ChildExerciseViewModel exerciseViewModel = childExerciseFragment.getExerciseViewModel();
                final String ownerId = childExerciseFragment.childExerciseOwnerId;
                if (ownerId == null) {
                    c7.j0_2.r0("childExerciseOwnerId");
                    throw null;
                }
                exerciseViewModel.loadChildExercise(ownerId, childExerciseModel.getExerciseId());
                childExerciseFragment.onChildExerciseSelected();
                return;
            }
            case 1: {
                final FlashCardNumAdapter adapter = (FlashCardNumAdapter) owner;
                c7.j0_2.q(adapter, "this$0");
                if (adapter.selectedIndex != index) {
                    final FlashCardFragment flashCardFragment = (FlashCardFragment) adapter.listener;
                    flashCardFragment.getClass();
                    Log.d("FlashCardFragment", "FlashCardNumChoose: " + index);
                    flashCardFragment.closeSheetIfOpen();
                    flashCardFragment.flashCardIndex = index;
                    flashCardFragment.childCardIndex = 0;
                    flashCardFragment.chosenFlashCard = ((FlashCardItem) flashCardFragment.flashCardList.get(index)).flashCard;
                    flashCardFragment.chosenChildCard = (CardModel) ((FlashCardItem) flashCardFragment.flashCardList.get(flashCardFragment.flashCardIndex)).cards.get(flashCardFragment.childCardIndex);
                    flashCardFragment.isCardFlipped = false;
                    flashCardFragment.animateCardsIn();
                }
                return;
            }
            default: {
                final SelectionAdapter adapter = (SelectionAdapter) owner;
                c7.j0_2.q(adapter, "this$0");
                ((SelectionListener) adapter.listener).onItemSelected((SelectionType) adapter.type, adapter.items.get(index));
                return;
            }
        }
    }
}
