/*
 * Spinner that starts with no item selected: each adapter set on it is wrapped in a proxy whose
 * SpinnerAdapter calls go to SpinnerPromptHandler, built from this spinner and the original
 * adapter.
 */
package app.velroria.Velroria.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import common.SpinnerPromptHandler;

public class NoDefaultSpinner extends AppCompatSpinner {
    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter orig) {
        final SpinnerAdapter adapter = (SpinnerAdapter) Proxy.newProxyInstance(orig.getClass().getClassLoader(), new Class[]{SpinnerAdapter.class}, new SpinnerPromptHandler(this, orig));
        super.setAdapter(adapter);
        // Runs after super.setAdapter, which picks its own position; both private AdapterView
        // setters are reached by reflection to force -1, and any failure is rethrown unchecked.
        try {
            final Method m = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);
            final Method m2 = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            m2.setAccessible(true);
            m2.invoke(this, -1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
