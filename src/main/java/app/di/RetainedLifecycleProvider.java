package app.di;

/**
 * Provider for the retained lifecycle.
 */
public final class RetainedLifecycleProvider implements javax.inject.Provider {
    @Override
    public Object get() {
        // Each get() returns a new RetainedLifecycleImpl; nothing is cached here.
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
