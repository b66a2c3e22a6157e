package checkout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.support.SingleUseValue;

// The merged ResultObserver for a checkout's one-shot "reloaded" signal (a SingleUseValue, acted on once): the book
// checkout's, under the name CheckOutBookDialog gives it (kind 0), and the course checkout's CourseViewModel.progressError (kind 1).
public final class SessionObserver implements Observer {
    public final ResultObserver observer;

    public SessionObserver(int action, Fragment fragment) {
        this.observer = new ResultObserver(action, fragment);
    }

    @Override
    public final void onChanged(Object value) {
        Object content = ((SingleUseValue<?>) value).getContentIfNotHandled();
        if (content != null) {
            observer.onChanged(content);
        }
    }
}
