/*
 * Click listener for the lottery points fragment. Kind 0 forwards to the fragment's back handling.
 * Any other kind validates the typed inviter code and sends it to the server. Sending turns on the
 * view model's loading flag, builds a JSON body with a single "code" field and enqueues a Retrofit
 * call whose result is handed to an OtherViewModelCallback bound to the same view model.
 */
package app.velroria.fragment;

import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import app.velroria.Velroria.api.ApiService;

import app.velroria.Velroria.R;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.viewModel.OtherViewModel;

import app.velroria.tasks.OtherViewModelCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.velroria.repository.HomeRepository;

import kotlin.jvm.internal.Intrinsics;

import app.velroria.databinding.FragmentLotteryPointsBinding;

public final class InviterCodeClickListener implements View.OnClickListener {
    public final LotteryPointsFragment fragment;
    /**
     * Fixed at construction; it decides whether a click navigates back or submits the code.
     */
    public final int kind;

    public InviterCodeClickListener(LotteryPointsFragment lotteryPointsFragment, int i) {
        this.kind = i;
        this.fragment = lotteryPointsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        LotteryPointsFragment lotteryPointsFragment = this.fragment;
        // 0: go back, otherwise: submit the entered inviter code
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(lotteryPointsFragment, "this$0");
                lotteryPointsFragment.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(lotteryPointsFragment, "this$0");
                FragmentLotteryPointsBinding lotteryPointsBinding = lotteryPointsFragment.binding;
                if (lotteryPointsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = lotteryPointsBinding.inviterCodeInput.getText();
                // Codes of four characters or fewer are rejected locally: "AB12" (length 4) shows
                // a toast, while "AB123" (length 5) is sent. The text is not trimmed, so spaces
                // count toward the length.
                if (text.length() <= 4) {
                    MainActivity mainActivity = lotteryPointsFragment.activity;
                    if (mainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    String string = lotteryPointsFragment.getResources().getString(R.string.InsertInviterCode);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(mainActivity, string, Toast.LENGTH_SHORT).show();
                    return;
                }
                OtherViewModel viewModel = lotteryPointsFragment.getViewModel();
                String obj = text.toString();
                Intrinsics.checkNotNullParameter(obj, "code");
                // Set before the request so that observers of loading show the indicator while the
                // call is in flight; nothing in this method turns it off again.
                viewModel.loading.setValue(Boolean.TRUE);
                HomeRepository homeRepository = viewModel.repository;
                homeRepository.getClass();
                // For the code "AB123" the map becomes one entry, which JSONObject serializes to
                // {"code":"AB123"}.
                ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("code", obj);
                RequestBody.Companion companion = RequestBody.Companion;
                ApiService.Companion.getClass();
                MediaType mediaType = ApiService.JSON_MEDIA_TYPE;
                String jSONObject2 = new JSONObject(arrayMap).toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
                companion.getClass();
                // The body carries ApiService.JSON_MEDIA_TYPE as its content type.
                RequestBody create = companion.create(jSONObject2, mediaType);
                // enqueue runs the call asynchronously, so onClick returns before any response
                // arrives.
                homeRepository.api.submitInviterCode(create).enqueue(new OtherViewModelCallback(viewModel, 3));
                return;
        }
    }
}
