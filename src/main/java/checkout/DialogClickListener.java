/*
 * Routes a click in the checkout dialog to one of five behaviours, chosen by the action code fixed
 * at construction, and calls back into the shared CheckOutBookDialog for each. The default branch
 * builds the purchase request for whichever option the dialog has selected, session or book, and
 * posts it through the dialog's ApiService. The reply goes to a PreSessionCallback created with
 * action 1. The dialog's binding and api must already be set before that branch runs.
 */
package checkout;

import android.app.Dialog;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;


import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.velroria.Velroria.api.ApiService;

import l2.CheckoutDialogBinding;


public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed per listener: 0 dismisses the window, 1 and 2 select payment option 0 or 1, 3 loads
     * the pre-session data, and any other value sends the purchase.
     */
    public final int action;


    public final CheckOutBookDialog dialog;

    public DialogClickListener(CheckOutBookDialog checkOutBookDialog, int action) {
        this.action = action;
        this.dialog = checkOutBookDialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                Dialog dialog2 = this.dialog.dialogWindow;
                // The window may not exist yet, in which case the click does nothing.
                if (dialog2 == null) {
                    return;
                }
                dialog2.dismiss();
                return;
            case 1:
                CheckOutBookDialog
                        sessionDialog =
                        this.dialog;
                Log.d("CheckOutBookDialog", "0");
                sessionDialog.selectPaymentOption(0);
                return;
            case 2:
                CheckOutBookDialog
                        bookDialog =
                        this.dialog;
                Log.d("CheckOutBookDialog", "1");
                bookDialog.selectPaymentOption(1);
                return;
            case 3:
                CheckOutBookDialog
                        preSessionDialog =
                        this.dialog;
                preSessionDialog.loadPreSession();
                return;
            default:
                final CheckOutBookDialog
                        purchaseDialog =
                        this.dialog;
                CheckoutDialogBinding binding = purchaseDialog.binding;
                // Fails loudly with an uninitialized-property exception if the view binding was
                // never assigned.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shown before the request is sent; only the callback hides it again, on success
                // or failure.
                binding.loadingView.setVisibility(View.VISIBLE);
                // Option 0 means session and anything else means book, so with selectedOption 0
                // and a session id of "42" the body is {"id":"42"} and the path ends in
                // "/session".
                String type = purchaseDialog.selectedOption == 0 ? "session" : "book";
                String id = purchaseDialog.selectedOption == 0 ? purchaseDialog.session.getId() : purchaseDialog.book.getId();
                final ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("id", id);
                RequestBody.Companion companion = RequestBody.Companion;
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                String json = new JSONObject(arrayMap).toString();
                Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                companion.getClass();
                // The JSON text is sent as a request body with a UTF-8 JSON media type.
                RequestBody body = RequestBody.Companion.create(json, mediaType);
                ApiService apiService = purchaseDialog.api;
                if (apiService != null) {
                    // Callback action 1 selects PreSessionCallback's non-zero branches, which
                    // expect a raw ResponseBody containing a "url" to open.
                    apiService.post("https://shop.example/api/v1/purchase/" + type, body).enqueue(new PreSessionCallback(binding, purchaseDialog, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("api");
                    throw null;
                }

        }
    }
}
