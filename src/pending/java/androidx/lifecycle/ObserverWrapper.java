/*
 * Tracks whether one LiveData observer is active and keeps the LiveData's active-observer count in
 * step. setActive adjusts that count, tells the LiveData when it gains its first or loses its last
 * active observer, and asks it to notify this observer on becoming active. Subclasses decide
 * activity through shouldBeActive.
 */
package androidx.lifecycle;

public abstract class ObserverWrapper {
    public boolean mActive;
    public final LiveData mLiveData;
    public int mLastVersion;
    public final Observer mObserver;

    public ObserverWrapper(LiveData liveData, Observer observer) {
        mLiveData = liveData;
        mLastVersion = -1;
        mObserver = observer;
    }

    public final void setActive(boolean newActive) {
        if (newActive == mActive) {
            return;
        }
        mActive = newActive;
        int modifier = newActive ? 1 : -1;
        LiveData liveData = mLiveData;
        int previous = liveData.activeCount;
        liveData.activeCount = modifier + previous;
        // dispatchingValue guards against re-entry: a nested setActive from onActive or onInactive
        // only changes the count, and this loop picks up the change. Example: the count goes from
        // 0 to 1, the loop reads 1 against previous 0 and calls onActive, then reads 1 again and
        // stops.
        if (!liveData.dispatchingValue) {
            liveData.dispatchingValue = true;
            // re-read the counter until it stops changing
            while (true) {
                int current;
                try {
                    current = liveData.activeCount;
                } catch (Throwable t) {
                    liveData.dispatchingValue = false;
                    throw t;
                }
                if (previous == current) {
                    liveData.dispatchingValue = false;
                    break;
                }
                // the first observer became active, or the last one inactive: the data holder is told
                if (previous == 0 && current > 0) {
                    liveData.onActive();
                } else if (previous > 0 && current == 0) {
                    liveData.onInactive();
                }
                previous = current;
            }
        }
        if (mActive) {
            liveData.considerNotify(this);
        }
    }

    public void onActive() {}

    public boolean isAttachedTo(LifecycleOwner owner) {
        return false;
    }

    public abstract boolean shouldBeActive();
}
