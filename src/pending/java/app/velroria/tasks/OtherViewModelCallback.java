package app.velroria.tasks;

import android.util.Log;

import app.velroria.Velroria.viewModel.OtherViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtherViewModelCallback implements Callback {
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
         model.loading.g(Boolean.valueOf(false));
         model.allCitiesResponse.g(response);
         return;
      case 1:
         model.profileResponse.g(response);
         return;
      case 2:
         model.loading.g(Boolean.valueOf(false));
         model.statesResponse.g(response);
         return;
      default:
         model.loading.g(Boolean.valueOf(false));
         // Success gets the body, anything else the status code
         androidx.lifecycle.b0_2 target = response.code() == 200 ? model.successResponse : model.errorResponse;
         Object obj;
         if (response.code() == 200) {
            obj = response.body();
         } else {
            obj = response.code();
         }

         target.g(obj);
      }
   }

   public void onFailure(Call call, Throwable t) {
      OtherViewModel model = this.viewModel;
      switch(this.type) {
      case 0:
         model.loading.g(Boolean.valueOf(false));
         model.mainError.g(true);
         return;
      case 1:
         Log.d("getProfile", "onFailure: " + t.getMessage());
         return;
      case 2:
         model.loading.g(Boolean.valueOf(false));
         model.mainError.g(true);
         return;
      default:
         Log.d("sendInviterCode", "onFailure: " + t.getMessage());
         model.loading.g(Boolean.valueOf(false));
         model.errorResponse.g(-1);
      }
   }

}
