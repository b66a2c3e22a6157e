/*
 * Wraps an observer that always counts as active, bound to no lifecycle state.
 */
package androidx.lifecycle;

public final class AlwaysActiveObserver extends ObserverWrapper {
    public AlwaysActiveObserver(LiveData liveData, Observer observer) {
        super(liveData, observer);
    }

    @Override
    public final boolean shouldBeActive() {
        return true;
    }
}
