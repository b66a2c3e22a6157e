package checkout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

// The book checkout's observer under the name CheckOutBookDialog gives it: the merged ResultObserver (kind 0).
public final class SessionObserver implements Observer {
    public final ResultObserver observer;

    public SessionObserver(int action, Fragment fragment) {
        this.observer = new ResultObserver(action, fragment);
    }

    @Override
    public final void onChanged(Object value) {
        observer.onChanged(value);
    }
}
