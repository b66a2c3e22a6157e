/*
 * Reacts to LiveData updates for MainActivity, with the mode set at construction deciding how the
 * posted value is read. Mode 0 takes a Boolean and shows or hides the loading overlay, mode 1
 * takes a Boolean pop-up status and either opens the pop-up settings fragment or shows a checkout
 * dialog, and any other mode takes a MainAppModel and opens a words course for it. The value's
 * type must match the mode, since each branch casts it directly.
 */
package app.velroria.listeners;

import android.view.View;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.velroria.Velroria.model.mainApp.MainAppModel;
import app.velroria.Velroria.view.MainActivity;
import databinding.ActivityMainBinding;
import checkout.CheckoutDialog;
import u2.CourseFragment;
import u2.CourseType;
import navigation.FragmentType;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityObserver implements Observer {
    public final int mode;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // A null posted value fails here on unboxing, and a non-Boolean one fails the
                // cast.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                if (activityMainBinding != null) {
                    activityMainBinding.loadingOverlay.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Log.d("MainActivity", "popUpStatusObserver " + booleanValue2);
                // True swaps in PopUpSettingFragment; false shows a CheckoutDialog anchored to the
                // main frame layout instead.
                if (booleanValue2) {
                    mainActivity.replaceFragment(new PopUpSettingFragment(), FragmentType.popUpSetting);
                    return;
                } else {
                    ActivityMainBinding activityMainBinding2 = mainActivity.binding;
                    if (activityMainBinding2 != null) {
                        FrameLayout frameLayout = activityMainBinding2.mainActivityFrameLayout;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "mainActivityFrameLayout");
                        mainActivity.showDialog(new CheckoutDialog(frameLayout));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                MainAppModel mainAppModel = (MainAppModel) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(mainAppModel, "it");
                Log.d("MainActivity", "wordsDataObserver " + mainAppModel);
                boolean z = CourseFragment.needRefresh;
                CourseType courseType = CourseType.grammerspeaking;
                // The model's id becomes the mainAppItemId argument and must be non-null, or the
                // check below throws.
                String id = mainAppModel.getId();
                Intrinsics.checkNotNullParameter(id, "parentId");
                Fragment fragment = new CourseFragment();
                Bundle bundle = new Bundle();
                // courseType is always the fixed string words here, whatever the model holds; e.g.
                // id abc yields arguments courseType=words and mainAppItemId=abc.
                bundle.putString("courseType", "words");
                bundle.putString("mainAppItemId", id);
                fragment.setArguments(bundle);
                mainActivity.replaceFragment(fragment, FragmentType.words);
                return;
        }
    }
}
