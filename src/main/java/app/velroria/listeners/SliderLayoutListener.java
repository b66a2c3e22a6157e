/*
 * Sets up the rate slider after the host view's first layout, when its width is known. It pads
 * both ends, installs the slider layout manager and the number adapter, then scrolls to the stored
 * time.
 */
package app.velroria.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.velroria.adapter.NumberRateAdapter;
import app.velroria.Velroria.helpers.SliderLayoutManager;
import common.Constants;

public final class SliderLayoutListener implements android.view.View.OnLayoutChangeListener {
    public final PopUpSettingFragment fragment;
    public final RecyclerView recyclerView;
    public SliderLayoutListener(PopUpSettingFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so this setup runs only once.
        view.removeOnLayoutChangeListener(this);
        // Pad both sides so the first and last items can sit in the middle of the slider.
        int padding = view.getMeasuredWidth() / 2 - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, fragment.mActivity.getResources().getDisplayMetrics());
        // Example: a width of 1080 px at density 3 gives 540 - 60 = 480 px on each side.
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setLayoutManager(new SliderLayoutManager());
        recyclerView.setAdapter(new NumberRateAdapter(0, Constants.rateValues));
        // Delayed 200 ms on the main looper; the stored time is used directly as the adapter
        // position.
        new Handler(Looper.getMainLooper()).postDelayed(() -> recyclerView.scrollToPosition(fragment.ps.getSelectedTime()), 200L);
    }
}
