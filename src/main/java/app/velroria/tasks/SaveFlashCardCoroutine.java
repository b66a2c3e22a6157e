/*
 * Sets a FlashCard as the value of the lesson view model's lessonItemsError holder. The view model
 * and card are fixed in the constructor, and create copies both into a fresh instance each time
 * the coroutine is started, which invoke then runs at once with Unit as the resume value.
 */
package app.velroria.tasks;

import app.velroria.Velroria.model.FlashCard;
import app.velroria.Velroria.viewModel.LessonViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveFlashCardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashCard card;
    public final LessonViewModel viewModel;

    public SaveFlashCardCoroutine(LessonViewModel lessonViewModel, FlashCard flashCard, Continuation continuation) {
        super(2, continuation);
        this.viewModel = lessonViewModel;
        this.card = flashCard;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveFlashCardCoroutine(this.viewModel, this.card, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFlashCardCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The card itself becomes the value, so observers get the whole FlashCard rather than a
        // flag or message.
        this.viewModel.lessonItemsError.setValue(this.card);
        return Unit.INSTANCE;
    }
}
