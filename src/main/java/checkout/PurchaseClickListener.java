/*
 * Routes clicks in a CheckoutDialog by an action code that is fixed when the listener is built: 0
 * dismisses the dialog, 1 and 2 select payment mode 0 or 1, 3 repeats the pre-purchase request,
 * and any other code starts a purchase. The purchase posts a JSON body holding only the id of the
 * dialog's lesson or course, to a path ending in "lesson" or "course" depending on the dialog's
 * mode.
 */
package checkout;

import android.app.Dialog;
import android.util.ArrayMap;
import android.view.View;

import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.model.lesson.LessonModel;


import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;


import databinding.CheckoutDialogBinding;

public final class PurchaseClickListener implements View.OnClickListener
{
    /**
     * The code is not checked, so 4, 7 or any other unknown code falls through to the purchase
     * branch.
     */
    public final int action;
    public final CheckoutDialog dialog;

    public PurchaseClickListener(CheckoutDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final int mode1 ;
        switch (this.action) {
            case 0:
                //cancel
                Dialog bs_dialog = this.dialog.getDialog();
                // getDialog is null when the fragment is not showing as a dialog, and the click
                // then does nothing.
                if (bs_dialog != null) {
                    bs_dialog.dismiss();
                    return;
                }
                return;
            case 1:
                //select lesson mode
                this.dialog.showPaymentMode(0);
                return;
            case 2:
                //select course mode
                this.dialog.showPaymentMode(1);

                return;
            case 3:
                //request again
                this.dialog.requestPrePurchase();
                return;
            default:
                //do payment
                CheckoutDialogBinding binding = this.dialog.binding;
                // PurchaseRequestCallback hides the loading view again on both success and
                // failure.
                binding.loadingView.setVisibility(View.VISIBLE);
                mode1 = this.dialog.mode;
                String mode;
                String id;
                // Mode 0 posts to the lesson path; any other mode posts to the course path.
                if(mode1==0)
                    mode= "lesson";
                else
                    mode= "course";

                if(mode1 ==0) {
                    LessonModel lesson = this.dialog.lesson;
                    id = lesson != null ? lesson.getId() : null;
                }
                else {
                    CourseModel course = this.dialog.course;
                    id = course != null ? course.getId() : null;
                }

                Map<String, String> params = new ArrayMap<>();
                params.put("id",id);
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                // For example, a lesson id "abc" produces the body {"id":"abc"}, sent with a UTF-8
                // JSON content type.
                RequestBody body = RequestBody.create(new JSONObject((Map)params).toString(), mediaType);
                // Mode 1 sends the reply to the purchase branch of PurchaseRequestCallback.
                this.dialog.api.postPurchase("https://service.example/api/v1/purchase/"+mode,body).enqueue(new PurchaseRequestCallback(binding,this.dialog,1));

                return;
        }

    }
}
