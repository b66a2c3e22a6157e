/*
 * Observes LiveData for a RateFragment. Mode 0 receives the rate list response, and any other mode
 * receives a Boolean loading flag that drives the activity's loading state. On success with items,
 * it shows the rating layout, averages all grades into the rating bar and text, saves that average
 * into the stored profile and fills the list through a NumberRateAdapter; with no items it shows
 * the empty view. On failure it opens a message dialog with the ConnectionError string and a
 * RetryAction bound to the fragment.
 */
package profile;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import actions.RetryAction;

import app.velroria.adapter.NumberRateAdapter;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.ProfileModel;
import app.velroria.Velroria.model.rate.RateModel;
import app.velroria.Velroria.model.rate.RateModelResponse;
import app.velroria.Velroria.view.MainActivity;

import databinding.FragmentRateBinding;

import dialogs.ChatUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import app.velroria.Velroria.storage.UserDataHandler;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RateDataObserver implements Observer {
    public final int mode;
    public final RateFragment fragment;

    public RateDataObserver(RateFragment rateFragment, int i) {
        this.mode = i;
        this.fragment = rateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                RateModelResponse rateModelResponse = (RateModelResponse) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(rateModelResponse, "resp");
                // Logs the whole response at error level on every emission, whether it succeeded
                // or not.
                Log.e("RateFragment", "rateDataObserver: " + rateModelResponse);
                if (rateModelResponse.isSuccess()) {
                    Collection<RateModel> items = rateModelResponse.getItems();
                    // A null or empty list is handled here, so the average below never divides by
                    // a size of zero.
                    if (items == null || items.isEmpty()) {
                        FragmentRateBinding fragmentRateBinding = fragment.binding;
                        if (fragmentRateBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentRateBinding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        FragmentRateBinding fragmentRateBinding2 = fragment.binding;
                        if (fragmentRateBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentRateBinding2.ratingLayout.setVisibility(View.VISIBLE);
                        Iterator<RateModel> it = rateModelResponse.getItems().iterator();
                        // The average is the plain mean of every grade: grades 4, 5 and 3 sum to
                        // 12.0 and divided by 3 give 4.0, shown as "4.0"; grades 1 and 2 give 1.5.
                        double d = 0.0d;
                        while (it.hasNext()) {
                            d += it.next().getGrade();
                        }
                        double average = d / rateModelResponse.getItems().size();
                        FragmentRateBinding fragmentRateBinding3 = fragment.binding;
                        if (fragmentRateBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The bar gets the average narrowed to float, while the text shows the
                        // full double, so grades 3, 3 and 4 show 3.3333333333333335 in the text.
                        float rating = (float) average;
                        fragmentRateBinding3.ratingBar.setRating(rating);
                        FragmentRateBinding fragmentRateBinding4 = fragment.binding;
                        if (fragmentRateBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentRateBinding4.ratingText.setText(String.valueOf(average));
                        UserDataHandler userDataHandler = fragment.userDataHandler;
                        if (userDataHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userDataHandler");
                            throw null;
                        }
                        // The stored profile is read, given the float rating, and written back as
                        // JSON, so the saved rate holds the same float value as the bar.
                        ProfileModel profile = userDataHandler.getProfile();
                        profile.setRate(rating);
                        userDataHandler.saveProfile(profile.toStringJson());
                        FragmentRateBinding fragmentRateBinding5 = fragment.binding;
                        if (fragmentRateBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A new layout manager and adapter are set on every successful emission,
                        // built from the fragment's context and the response items.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext());
                        fragmentRateBinding5.rateList.setLayoutManager(linearLayoutManager);
                        FragmentRateBinding fragmentRateBinding6 = fragment.binding;
                        if (fragmentRateBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        List<RateModel> items2 = rateModelResponse.getItems();
                        fragmentRateBinding6.rateList.setAdapter(new NumberRateAdapter(1, items2));
                    }
                } else {
                    // mActivity must be set, because the error dialog is shown on it.
                    MainActivity mainActivity = fragment.mActivity;
                    if (mainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    String string = fragment.getResources().getString(R.string.ConnectionError);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ChatUtilsKt.showMessageDialog(mainActivity, string, new RetryAction(fragment, 3), true, false, 48);
                }
                return;
            default:
                // The cast requires that this mode is registered only on Boolean LiveData; the
                // value goes straight to the activity's setLoading.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainActivity mainActivity2 = fragment.mActivity;
                if (mainActivity2 != null) {
                    mainActivity2.setLoading(booleanValue);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
        }
    }
}
