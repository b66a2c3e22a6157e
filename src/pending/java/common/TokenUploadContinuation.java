/*
 * The continuation for the suspend function sendNotificationToken. When resumed, it stores the
 * result, marks itself as resumed, and calls the function again with itself. This lets the
 * function continue from its saved state.
 */
package common;

import app.velroria.Velroria.utils.MyFirebaseMessagingService;

import continuations.Continuation;

import coroutines.ContinuationImpl;

public final class TokenUploadContinuation extends ContinuationImpl {
  public MyFirebaseMessagingService savedService;
  public Object result;
  public int suspendFlags;
  public final MyFirebaseMessagingService boundService;

  public TokenUploadContinuation(MyFirebaseMessagingService service, Continuation completion) {
    super(completion);
    this.boundService = service;
  }

  @Override
  public final Object invokeSuspend(Object newResult) {
    // resumes the suspended token upload with this continuation
    this.result = newResult;
    // Setting the sign bit tells sendNotificationToken that this is a resumed call rather than a
    // first call with a fresh continuation.
    this.suspendFlags |= Integer.MIN_VALUE;
    return MyFirebaseMessagingService.sendNotificationToken(this.boundService, null, this);
  }
}
