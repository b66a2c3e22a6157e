/*
 * A Retrofit callback that sends the outcome of one of several requests into OtherViewModel,
 * chosen by the type code given at construction. Codes 0 and 2 publish the raw response and clear
 * loading. Code 1 publishes the profile response alone. Every other code splits results into
 * successResponse or errorResponse by status.
 */
package app.velroria.tasks;

import android.util.Log;

import app.velroria.Velroria.viewModel.OtherViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public final class OtherViewModelCallback<T> implements Callback<T> {
   // Selects which request this callback reports for
   public final int type;
   public final OtherViewModel viewModel;

   public OtherViewModelCallback(OtherViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   public void onResponse(Call call, Response response) {
      OtherViewModel model = this.viewModel;
      switch(this.type) {
      case 0:
         model.loading.setValue(Boolean.valueOf(false));
         model.allCitiesResponse.setValue(response);
         return;
      case 1:
         // The profile request neither sets nor clears loading, and its failure is only logged.
         model.profileResponse.setValue(response);
         return;
      case 2:
         model.loading.setValue(Boolean.valueOf(false));
         model.statesResponse.setValue(response);
         return;
      default:
         model.loading.setValue(Boolean.valueOf(false));
         // Success gets the body, anything else the status code
         MutableLiveData target = response.code() == 200 ? model.successResponse : model.errorResponse;
         Object obj;
         // Only exactly 200 counts as success. A 201 or 404 reply sends its code, such as 404, to
         // errorResponse, and its body is dropped.
         if (response.code() == 200) {
            obj = response.body();
         } else {
            obj = response.code();
         }

         target.setValue(obj);
      }
   }

   public void onFailure(Call call, Throwable t) {
      OtherViewModel model = this.viewModel;
      switch(this.type) {
      case 0:
         model.loading.setValue(Boolean.valueOf(false));
         model.mainError.setValue(true);
         return;
      case 1:
         Log.d("getProfile", "onFailure: " + t.getMessage());
         return;
      case 2:
         model.loading.setValue(Boolean.valueOf(false));
         model.mainError.setValue(true);
         return;
      default:
         Log.d("sendInviterCode", "onFailure: " + t.getMessage());
         model.loading.setValue(Boolean.valueOf(false));
         // -1 marks a failure with no HTTP reply, so it cannot be confused with a real status
         // code.
         model.errorResponse.setValue(-1);
      }
   }

}
