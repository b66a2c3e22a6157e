/*
 * Suspend lambda that sets the view model's marked icon to the selected or unselected drawable,
 * according to the captured flag. create builds a fresh instance with the same view model and
 * flag, and invoke runs its body at once with Unit. The body has no suspension point.
 */
package app.flashcard.ui;

import app.velroria.Velroria.R;

import base.Unit;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import lambdas.SuspendLambda;

import runtime.Intrinsics;

import suspension.CoroutineSingletons;

public final class MarkedIconUpdater extends SuspendLambda implements Function2 {
    public final FlashCardViewModel viewModel;
    public final boolean marked;

    public MarkedIconUpdater(FlashCardViewModel flashCardViewModel, boolean isMarked, Continuation continuation) {
        super(2, continuation);
        viewModel = flashCardViewModel;
        marked = isMarked;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkedIconUpdater(viewModel, marked, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MarkedIconUpdater markedIconUpdater = (MarkedIconUpdater) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        markedIconUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the icon keeps whatever image it had.
        Intrinsics.throwOnFailure(obj);
        // A true flag picks ic_marked_selected and a false flag picks ic_marked_unselected.
        viewModel.controls.markedIcon.setImageResource(marked ? R.drawable.ic_marked_selected : R.drawable.ic_marked_unselected);
        return Unit.INSTANCE;
    }
}
