package common;

import android.os.Handler;
import android.os.Looper;

import app.velroria.tasks.ListResponseCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.util.regex.Pattern;

import listeners.ProgressListener;


import okio.BufferedSink;

public final class FileRequestBody extends RequestBody {
  public final File file;
  public final ProgressListener listener;
  /**
   * Counts calls to writeTo, so progress is reported only for the first pass over the body.
   */
  public int writeCount;

  public FileRequestBody(File file, ListResponseCallback listener) {
    this.file = file;
    this.listener = listener;
    this.writeCount = 0;
  }

  @Override
  public final long contentLength() {
    return file.length();
  }

  @Override
  public final MediaType contentType() {
    return MediaType.parse("image/*");
  }

  @Override
  public final void writeTo(BufferedSink sink) {
    try {
      writeCount++;
      long fileLength = file.length();
      byte[] buffer = new byte[2048];
      try (FileInputStream in = new FileInputStream(file)) {
        long uploaded = 0;
        int read;
        // The handler posts to the main looper because writeTo runs on whatever thread OkHttp
        // writes the body on.
        Handler handler = new Handler(Looper.getMainLooper());
        while ((read = in.read(buffer)) != -1) {
          // update progress on UI thread
          uploaded += read;
          sink.write(buffer, 0, read);
          // the network's write, the first: the clients' loggers no longer read the body before it (app.di.NetworkModule)
          if (writeCount == 1) {
            // For a 5000-byte file, updates are posted with 2048, 4096 and then 5000 bytes done.
            handler.post(new ProgressUpdater(this, uploaded, fileLength));
          }
        }
      }
    } catch (Throwable thrown) {
      // File and sink IOExceptions escape unwrapped even though this override declares no checked
      // exceptions.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
