/*
 * A suspend lambda that takes a chat response as its first argument and publishes it to
 * SupportViewModel. loading goes false first, then the pagination and messages of the ChatApiModel
 * are posted. Unlike the other lambdas here, it captures the incoming value in create and uses
 * postValue rather than setValue.
 */
package app.velroria.tasks;

import app.velroria.Velroria.model.ChatApiModel;
import app.velroria.Velroria.viewModel.SupportViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SupportChatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // The chat response handed in as the lambda's first argument
   public Object chatMessage;
   public final SupportViewModel viewModel;

   public SupportChatCoroutine(SupportViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   public final Continuation create(Object value, Continuation completion) {
      SupportChatCoroutine coroutine = new SupportChatCoroutine(viewModel, completion);
      coroutine.chatMessage = value;
      return (Continuation)coroutine;
   }

   /**
    * message is passed to create uncast, so any type is accepted here. invokeSuspend then needs a
    * non-null ChatApiModel or it throws.
    */
   public final Object invoke(Object message, Object completion) {
      return ((SupportChatCoroutine)create(message, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      ChatApiModel chatMessage2 = (ChatApiModel)chatMessage;
      SupportViewModel model = viewModel;
      model.loading.postValue(Boolean.valueOf(false));
      model.pagination.postValue(chatMessage2.getPagination());
      model.chatMessages.postValue(chatMessage2.getMessages());
      return Unit.INSTANCE;
   }
}
