/*
 * A Retrofit callback that routes the outcome of one login-related request into LoginViewModel,
 * picking the target field by the type code given at construction. Codes 0 to 4 each have their
 * own response field and clear loading; any other code is treated as an upload. Failures for codes
 * 0 to 4 only clear loading and raise mainError, while the upload case records uploadSuccess false
 * instead.
 */
package app.velroria.tasks;

import android.util.Log;

import app.velroria.Velroria.viewModel.LoginViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback<T> implements Callback<T> {
   // Selects which login request this callback reports for
   public final int type;
   public final LoginViewModel viewModel;

   public LoginResponseCallback(LoginViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   /**
    * Retrofit calls onResponse for any HTTP reply, error codes such as 404 included, so the whole
    * Response is published. Its code is only logged here, for types 0 and 1, and never checked.
    */
   public void onResponse(Call call, Response response) {
      LoginViewModel model = this.viewModel;
      switch(this.type) {
      case 0:
         Log.d("getFavourites", String.valueOf(response.code()));
         model.loading.setValue(Boolean.valueOf(false));
         model.responseGetFavourites.setValue(response);
         return;
      case 1:
         Log.d("getGuestUser", String.valueOf(response.code()));
         model.loading.setValue(Boolean.valueOf(false));
         model.responseGetGuestUser.setValue(response);
         return;
      case 2:
         model.loading.setValue(Boolean.valueOf(false));
         model.responseForgetPassword.setValue(response);
         return;
      case 3:
         model.loading.setValue(Boolean.valueOf(false));
         model.responseVerifyCode.setValue(response);
         return;
      case 4:
         model.loading.setValue(Boolean.valueOf(false));
         model.responseNewPassword.setValue(response);
         return;
      // Every type outside 0 to 4, negative ones included, lands here, and loading is not cleared
      // in this branch.
      default:
         Log.d("UI onResponse", "UploadSuccess");
         model.uploadSuccess.setValue(true);
         model.uploadResponse.setValue(response);
      }
   }

   public void onFailure(Call call, Throwable t) {
      LoginViewModel model = this.viewModel;
      switch(this.type) {
      case 0:
         model.loading.setValue(Boolean.valueOf(false));
         model.mainError.setValue(true);
         return;
      case 1:
         model.loading.setValue(Boolean.valueOf(false));
         model.mainError.setValue(true);
         return;
      case 2:
         model.loading.setValue(Boolean.valueOf(false));
         model.mainError.setValue(true);
         return;
      case 3:
         model.loading.setValue(Boolean.valueOf(false));
         model.mainError.setValue(true);
         return;
      case 4:
         model.loading.setValue(Boolean.valueOf(false));
         model.mainError.setValue(true);
         return;
      default:
         Log.d("UI onFailure", "UploadFailed");
         // String.valueOf turns a null message into the text null instead of throwing.
         Log.d("UI onFailure", String.valueOf(t.getMessage()));
         model.uploadSuccess.setValue(false);
      }
   }
}
