/*
 * Handles the asynchronous replies to two checkout requests, with the action code choosing which
 * one. Action 0 treats the body as a PreBookPurchaseModel. It fills in the session and book titles
 * and prices, stores both prices on the dialog, and then selects option 0. Any other action treats
 * the body as a raw ResponseBody holding JSON with a "url", which it opens in an outside viewer
 * through the dialog's host activity. Both paths hide the loading view first. Failures either
 * reveal the error layout (action 0) or show a short error toast (other actions), and every path
 * logs the message.
 */
package checkout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.PreBookPurchaseModel;

import kotlin.jvm.internal.Intrinsics;


import java.text.DecimalFormat;

import l2.CheckoutDialogBinding;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PreSessionCallback
        implements Callback {

    /**
     * Must match the type the call's body really has: 0 for PreBookPurchaseModel replies, anything
     * else for ResponseBody replies; the casts in onResponse rely on this.
     */
    public final int action;

    public final CheckoutDialogBinding binding;

    public final CheckOutBookDialog dialog;

    public PreSessionCallback(CheckoutDialogBinding checkoutDialogBinding, CheckOutBookDialog checkOutBookDialog, int action) {
        this.action = action;
        binding = checkoutDialogBinding;
        dialog = checkOutBookDialog;

    }

    @Override
    public void onFailure(Call call, Throwable th) {
        int action = this.action;
        CheckoutDialogBinding checkoutDialogBinding = binding;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                checkoutDialogBinding.loadingView.setVisibility(View.GONE);

                // For the pre-purchase load the error is shown inline in the dialog, not as a
                // toast.
                checkoutDialogBinding.errorLayout.setVisibility(View.VISIBLE);
                String message = String.valueOf(th.getMessage());
                Intrinsics.checkNotNull(message);
                Log.e("CheckOutBookDialog", message);
                return;
            default:


                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                checkoutDialogBinding.loadingView.setVisibility(View.GONE);
                CheckOutBookDialog checkOutBookDialog = dialog;
                Fragment fragment = checkOutBookDialog;
                FragmentActivity activity = fragment.getActivity();
                // The fragment may already be detached, in which case getActivity returns null and
                // only the log entry is written.
                if (activity != null) {
                    String string = fragment.getResources().getString(R.string.ErrorResponse);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                }
                String message2 = String.valueOf(th.getMessage());
                Intrinsics.checkNotNull(message2);
                Log.e("CheckOutBookDialog", message2);


                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int action = this.action;
        CheckoutDialogBinding checkoutDialogBinding = binding;
        CheckOutBookDialog checkOutBookDialog = dialog;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                checkoutDialogBinding.loadingView.setVisibility(View.GONE);
                Log.e("CheckOutBookDialog", String.valueOf(response.body()));
                // Only the status codes 200 and 201 count as success here; other 2xx codes go to
                // the error layout.
                if (response.code() != 200 && response.code() != 201) {
                    checkoutDialogBinding.loadingView.setVisibility(View.GONE);

                    checkoutDialogBinding.errorLayout.setVisibility(View.VISIBLE);
                    Log.e("CheckOutBookDialog", String.valueOf(response.errorBody()));
                    Log.e("CheckOutBookDialog", String.valueOf(response.code()));
                    return;
                }
                checkoutDialogBinding.sessionLayout.setVisibility(View.VISIBLE);
                checkoutDialogBinding.bookLayout.setVisibility(View.VISIBLE);
                // The body may be null even with a 200, so each later use of it is null-checked.
                PreBookPurchaseModel preBookPurchaseModelData = (PreBookPurchaseModel) response.body();
                checkoutDialogBinding.sessionTitle.setText(checkOutBookDialog.session.getTitle());
                checkoutDialogBinding.sessionDescription.setText("");


                TextView textView = checkoutDialogBinding.sessionPrice;
                // Prices longer than three digits get grouping separators in the default locale;
                // for example 1500000 becomes "1,500,000" where the locale groups with commas,
                // while 900 stays "900". A fixed text suffix is then appended.
                String valueOf = String.valueOf(preBookPurchaseModelData != null ? Integer.valueOf(preBookPurchaseModelData.getSessionPrice()) : null);
                if (valueOf.length() > 3) {
                    double parseDouble = Double.parseDouble(valueOf);
                    valueOf = new DecimalFormat("#,###").format(parseDouble);
                    Intrinsics.checkNotNullExpressionValue(valueOf, "format(...)");
                }
                textView.setText(valueOf.concat(" تومان"));
                if (preBookPurchaseModelData != null) {
                    // Kept on the dialog so that the selected payment option can refer to the
                    // amount later.
                    checkOutBookDialog.lessonPrice = preBookPurchaseModelData.getSessionPrice();
                }


                checkoutDialogBinding.bookTitle.setText(checkOutBookDialog.book.getTitle());
                checkoutDialogBinding.bookDescription.setText("");


                TextView textView2 = checkoutDialogBinding.bookPrice;
                String valueOf2 = String.valueOf(preBookPurchaseModelData != null ? Integer.valueOf(preBookPurchaseModelData.getBookPrice()) : null);
                if (valueOf2.length() > 3) {
                    double parseDouble2 = Double.parseDouble(valueOf2);
                    valueOf2 = new DecimalFormat("#,###").format(parseDouble2);
                    Intrinsics.checkNotNullExpressionValue(valueOf2, "format(...)");
                }
                textView2.setText(valueOf2.concat(" تومان"));
                if (preBookPurchaseModelData != null) {
                    checkOutBookDialog.coursePrice = preBookPurchaseModelData.getBookPrice();
                }

                // Selects the session option by default once both prices are filled in.
                checkOutBookDialog.selectPaymentOption(0);


                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                checkoutDialogBinding.loadingView.setVisibility(View.GONE);
                Log.e("CheckOutBookDialog", String.valueOf(response.body()));
                // Unlike the pre-purchase branch, any 2xx code counts as success here.
                if (response.isSuccessful()) {
                    try {
                        ResponseBody responseBody = (ResponseBody) response.body();
                        Intrinsics.checkNotNull(responseBody);
                        // Reading the body as text consumes it, so it can be read only once; the
                        // earlier log call only used its toString.
                        String content = responseBody.string();
                        JSONObject json = new JSONObject(content);
                        CheckOutBookDialog purchaseDialog = checkOutBookDialog;
                        Activity hostActivity = purchaseDialog.activity;
                        // Throws if the JSON has no "url" key; the catch below then treats it like
                        // any other failure.
                        String webViewLink = json.getString("url");
                        Intrinsics.checkNotNullExpressionValue(webViewLink, "getString(...)");
                        Intrinsics.checkNotNullParameter(hostActivity, "<this>");
                        // A plain VIEW intent lets the system pick the app that opens the payment
                        // link; if none is found, the exception lands in the catch below.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(webViewLink));
                        hostActivity.startActivity(intent);
                        return;

                    } catch (Exception e) {

                        Log.e("CheckOutBookDialog", String.valueOf(e.getMessage()));
                        Fragment fragment = checkOutBookDialog;
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            String string = fragment.getResources().getString(R.string.ErrorResponse);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                } else {

                    // Only the status code is logged; the error body is not read.
                    Log.e("CheckOutBookDialog", String.valueOf(response.code()));
                    Fragment fragment2 = checkOutBookDialog;
                    FragmentActivity activity2 = fragment2.getActivity();
                    if (activity2 != null) {
                        String string2 = fragment2.getResources().getString(R.string.ErrorResponse);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        Toast.makeText(activity2, string2, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }
}
