/*
 * A coroutine body that queues a media download. It shortens the title and builds a label whose
 * wording depends on the media type. It then wraps the URL, file name, label and type in a
 * DownloadItem. The item is added to the DownloadManager's pending queue unless a tracker already
 * exists for that URL. The body never suspends and returns Unit right away.
 */
package common;

import app.velroria.downloadmanager.DownloadItem;
import app.velroria.downloadmanager.DownloadManager;
import app.support.MediaType;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


  public final class MediaDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String title;

  public final MediaType mediaType;

  public final String path;

  public final DownloadManager downloadQueue;


  public MediaDownloadCoroutine(String title, MediaType mediaType, String path, DownloadManager downloadQueue, Continuation completion) {
    super(2, completion);
    this.title = title;
    this.mediaType = mediaType;
    this.path = path;
    this.downloadQueue = downloadQueue;
  }

  // the form the Kotlin callers launch (the coroutine machinery hands in the continuation)
  public MediaDownloadCoroutine(String title, MediaType mediaType, String path, DownloadManager downloadQueue) {
    this(title, mediaType, path, downloadQueue, null);
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Each launch gets a fresh instance that copies the captured arguments and binds the given
    // completion.
    return new MediaDownloadCoroutine(this.title, this.mediaType, this.path, this.downloadQueue, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Creates a bound instance and runs its body at once with Unit as the resume value.
    return ((MediaDownloadCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

      String title = (String)this.title;
      // Titles longer than 20 characters become their first 20 characters plus "..", so a
      // 25-character title becomes 22 characters.
      if(title.length() > 20 ){
          String substring = title.substring(0, 20);
          title = substring;
          title =  substring + "..";
      }
      String message = null;
    // Ordinal 0 gets the video label and ordinal 3 the audio label. Every other type gets the
    // generic label.
    switch (this.mediaType.ordinal()) {
      case 0:
          message = "دانلود ویدیو: " + title;
          break;
      case 3:
          message = "دانلود صوت: " + title ;
          break;
      default:
          message = "دانلود: " + title;
    }
    String path = (String)this.path;
    // Takes the part after the last slash, so ".../media/clip.mp4" gives "clip.mp4". A path with
    // no slash gives index -1 + 1 = 0, so the whole path is used.
    String fileName = path.substring(path.lastIndexOf("/") + 1);
    DownloadItem downloadItem = new DownloadItem((String)this.path, fileName, message, this.mediaType);
      DownloadManager downloadQueue = this.downloadQueue;
      // A URL that already has a tracker is not queued again.
      if (downloadQueue.trackers.getOrDefault(downloadItem.getUrl(), null) == null){
          synchronized (downloadQueue.pending){
              downloadQueue.pending.addLast(downloadItem);
              // A size of 1 after adding means the queue was empty, so this call starts the
              // download. Otherwise nothing is started here.
              if(downloadQueue.pending.size() == 1 ){
                  downloadQueue.startNext();
              }
          }
      }

    return Unit.INSTANCE;
  }
}
