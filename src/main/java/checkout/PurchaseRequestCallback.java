/*
 * Handles Retrofit replies for the checkout dialog in two roles chosen by mode: 0 handles the
 * pre-purchase data and any other value handles the purchase. With mode 0, it fills the lesson and
 * course option views with titles and formatted prices, copies the prices and the unblocked-lesson
 * count into the dialog, and picks a starting payment mode. Otherwise it reads a "url" field from
 * the JSON body and opens it with a VIEW intent, showing an error toast when that fails. Because
 * Callback is raw, the body is cast to the type each role expects.
 */
package checkout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.PreCoursePurchaseModel;
import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.model.lesson.LessonModel;


import java.text.DecimalFormat;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import databinding.CheckoutDialogBinding;

public final class PurchaseRequestCallback implements Callback
{
    public final  CheckoutDialogBinding binding;
    /**
     * 0 selects the pre-purchase role; any other value, such as the 1 used by
     * PurchaseClickListener, selects the purchase role.
     */
    public final int mode;
    public final CheckoutDialog dialog;
    public PurchaseRequestCallback(CheckoutDialogBinding binding, CheckoutDialog dialog, int mode) {

        this.mode= mode;
        this.binding= binding;
        this.dialog=dialog;

    }


    @Override
    public void onResponse(Call call, Response response) {
        // On Android, Retrofit runs these callbacks on the main thread, so the views can be
        // changed directly.
        switch (mode) {
            case 0:
            {
                binding.loadingView.setVisibility(View.GONE);
                Log.d("CheckOutDialog", String.valueOf(response.body()));
                // Only 200 and 201 count as success here, so a 204 takes the same path as an error
                // and shows contentLayout again.
                if (response.code() != 200 && response.code() != 201)
                {
                    binding.loadingView.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    Log.d("CheckOutDialog", String.valueOf(response.errorBody()));
                    Log.d("CheckOutDialog", String.valueOf(response.code()));
                }
                else
                {
                    binding.optionsLayout.setVisibility(View.VISIBLE);
                    binding.confirmLayout.setVisibility(View.VISIBLE);
                    PreCoursePurchaseModel model = (PreCoursePurchaseModel) response.body();
                    // The lesson option is filled only when the dialog has showPrice set.
                    if (dialog.showPrice) {
                        LessonModel lesson = dialog.lesson;
                        if (lesson != null) {
                            binding.lessonTitleText.setText("فعالسازی فقط " + lesson.getTitle());
                            binding.lessonDescriptionText.setText(lesson.getDescription());
                            TextView lessonPriceView = binding.mode1PriceText;
                            // Example: a lesson price of 45000 becomes "45000", which is grouped
                            // to "45,000" before the currency word is added.
                            String price = String.valueOf(model != null ? Integer.valueOf(model.getLessonPrice()) : null);
                            if (price.length() > 3) {
                                price = new DecimalFormat("#,###").format(Double.parseDouble(price));
                            }
                            lessonPriceView.setText(price.concat(" تومان"));
                            if (model != null) {
                                dialog.mode1Price = model.getLessonPrice();
                            }
                        }
                    }
                    CourseModel course = dialog.course;
                    if (course != null) {
                        binding.courseTitleText.setText("فعالسازی کل " + course.getTitle());
                        binding.courseTitleEnText.setText(course.getTitleEn());
                        TextView coursePriceView = binding.mode2PriceText;
                        String price = String.valueOf(model != null ? Integer.valueOf(model.getCoursePrice()) : null);
                        if (price.length() > 3) {
                            price = new DecimalFormat("#,###").format(Double.parseDouble(price));
                        }
                        coursePriceView.setText(price.concat(" تومان"));
                        if (model != null) {
                            dialog.mode2Price = model.getCoursePrice();
                            // The count is the size of the unblocked-lessons list, so three
                            // entries give a remainingCount of 3.
                            dialog.remainingCount = model.getUnblockedLessons().size();
                        }
                    }
                    // showPrice true selects mode 0, the lesson option; otherwise the course
                    // option starts selected.
                    dialog.showPaymentMode(!dialog.showPrice ? 1 : 0);
                }
                return;
            }
            default:
            {
                binding.loadingView.setVisibility(View.GONE);
                Log.d("CheckOutDialog", String.valueOf(response.body()));
                // isSuccessful accepts any 2xx code, which is wider than the 200/201 check in mode
                // 0.
                if(response.isSuccessful())
                {
                    try{

                        Objects.requireNonNull(response.body());
                        // The cast requires the purchase call to return a ResponseBody, and
                        // string() reads the whole body, which can only be read once.
                        String res = ((ResponseBody)response.body()).string();

                        JSONObject object = new JSONObject(res);

                        Activity activity = dialog.host;
                        // A missing "url" key throws JSONException, and an intent that no app can
                        // handle throws ActivityNotFoundException; both end in the catch below.
                        String url = object.getString("url");
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);


                    }
                    catch (Exception e)
                    {
                        Log.d("CheckOutDialog", String.valueOf(e.getMessage()));
                        FragmentActivity activity;
                        // The null check comes first because getResources on a detached fragment
                        // throws, so the toast is skipped instead.
                        if ((activity = dialog.getActivity()) != null) {
                            String string = dialog.getResources().getString(R.string.ErrorResponse);

                            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else
                {
                    Log.d("CheckOutDialog", String.valueOf(response.code()));
                    FragmentActivity activity;
                    if ((activity = dialog.getActivity()) != null) {
                        String string = dialog.getResources().getString(R.string.ErrorResponse);
                        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }


    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0:
            {
                // A failed pre-purchase request shows contentLayout again without a toast, while
                // the purchase role below shows one.
                binding.loadingView.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                String message = String.valueOf(t.getMessage());
                // String.valueOf turns a null message into "null", so this check passes even then.
                Objects.requireNonNull(message);
                Log.d("CheckOutDialog", message);
                return;
            }
            default:
            {
                binding.loadingView.setVisibility(View.GONE);
                FragmentActivity activity;
                if ((activity = dialog.getActivity()) != null) {
                    String string = dialog.getResources().getString(R.string.ErrorResponse);
                    Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                }
                String message = String.valueOf(t.getMessage());
                Objects.requireNonNull(message);
                Log.d("CheckOutDialog", message);
                return;
            }
        }

    }
}
