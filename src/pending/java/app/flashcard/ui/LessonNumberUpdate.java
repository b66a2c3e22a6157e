/*
 * Suspend lambda that writes a lesson's one-based number into the view model's numberText control.
 * create copies the captured view model and lesson into a new instance, and invoke builds one and
 * runs invokeSuspend with Unit. The body has no suspension point, so it finishes in a single pass.
 */
package app.flashcard.ui;

import app.velroria.Velroria.model.lesson.LessonModel;

import base.Unit;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import lambdas.SuspendLambda;

import runtime.Intrinsics;

import suspension.CoroutineSingletons;

public final class LessonNumberUpdate extends SuspendLambda implements Function2 {
    public final LessonModel lesson;
    public final FlashCardViewModel viewModel;

    public LessonNumberUpdate(FlashCardViewModel flashCardViewModel, LessonModel lessonModel, Continuation continuation) {
        super(2, continuation);
        viewModel = flashCardViewModel;
        lesson = lessonModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LessonNumberUpdate(viewModel, lesson, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LessonNumberUpdate lessonNumberUpdate = (LessonNumberUpdate) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lessonNumberUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is rethrown before the view is touched.
        Intrinsics.throwOnFailure(obj);
        // Order is zero-based, so it is shifted by one for display; e.g. order 0 shows "1" and
        // order 4 shows "5".
        viewModel.controls.numberText.setText(String.valueOf(lesson.getOrder() + 1));
        return Unit.INSTANCE;
    }
}
