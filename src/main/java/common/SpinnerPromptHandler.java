/*
 * A dynamic-proxy handler that wraps a SpinnerAdapter so the spinner can show its prompt. A
 * getView call with a negative position returns an inflated TextView holding the spinner's prompt.
 * Every other call, including getView with a non-negative position, goes to the wrapped adapter by
 * reflection.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import app.velroria.Velroria.R;
import app.velroria.Velroria.utils.NoDefaultSpinner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SpinnerPromptHandler implements InvocationHandler {

    public final NoDefaultSpinner spinner;
    public final SpinnerAdapter adapter;
    public final Method getViewMethod;

    public SpinnerPromptHandler(NoDefaultSpinner spinner, SpinnerAdapter adapter) {
            this.spinner = spinner;
            this.adapter = adapter;

            try {
                // The getView Method is looked up once here, so invoke can recognise the call by
                // equality. A failed lookup is rethrown unchecked.
                this.getViewMethod = SpinnerAdapter.class.getMethod("getView", Integer.TYPE, View.class, ViewGroup.class);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    public final View getPromptView(int position, View convertView, ViewGroup parent) {
        Object view;
        // A negative position is the only case that gets the prompt view. A new view is inflated
        // each time, and convertView is ignored.
        if (position < 0) {
            TextView promptView = (TextView)((LayoutInflater)this.spinner.getContext().getSystemService("layout_inflater")).inflate(R.layout.pop_up_spinner_item_lay2, parent, false);
            promptView.setText(this.spinner.getPrompt());
            view = promptView;
        } else {
            view = this.adapter.getView(position, convertView, parent);
        }

        return (View)view;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.equals(this.getViewMethod) && (Integer)args[0] < 0 ? (Object)this.getPromptView(((Integer)args[0]), ((View)args[1]), ((ViewGroup)args[2])) : method.invoke(this.adapter, args);
        } catch (InvocationTargetException e) {
            // Unwraps the adapter's exception so callers see the original one rather than a
            // reflection wrapper.
            throw e.getTargetException();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
