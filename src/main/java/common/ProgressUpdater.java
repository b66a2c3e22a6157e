/*
 * Runs on the main thread with one progress snapshot from a FileRequestBody. It turns the snapshot
 * into a whole percentage and pushes it into a LiveData of the callback's view model. Kind 0 sends
 * it to the login model's upload result. Any other kind sends it to the profile model's image
 * field and also logs it.
 */
package common;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.velroria.Velroria.viewModel.LoginViewModel;
import app.velroria.Velroria.viewModel.ProfileViewModel;
import app.velroria.tasks.ListResponseCallback;

import listeners.ProgressListener;

public final class ProgressUpdater implements Runnable {
  public final FileRequestBody owner;
  public final long bytesWritten;
  public final long totalBytes;

  public ProgressUpdater(FileRequestBody owner, long bytesWritten, long totalBytes) {
    this.owner = owner;
    this.bytesWritten = bytesWritten;
    this.totalBytes = totalBytes;
  }

  @Override
  public final void run() {
    ProgressListener listener = owner.listener;
    if (listener != null) {

      // 4096 of 8192 bytes gives 409600 / 8192 = 50. The multiply is done in long, and the
      // division truncates. Snapshots are posted only after at least one byte was read, so
      // totalBytes is non-zero unless the file shrank after its length was taken.
      int progress = (int) (bytesWritten * 100 / totalBytes);

      // The listener must be a ListResponseCallback, because its kind and target choose the view
      // model below.
      ListResponseCallback callback = (ListResponseCallback) listener;
      ViewModel target = callback.target;
      switch (callback.kind) {
        case 0:
          ((LoginViewModel) target).uploadResult.setValue(progress);
          break;
        default:
          ((ProfileViewModel) target).imageError.setValue(progress);
          Log.e("UI onProgressUpdate", progress + "");
          break;
      }
    }
  }
}
