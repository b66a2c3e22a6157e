package app.di;

/**
 * Provider for the retained lifecycle.
 */
public final class ViewModelComponentBuilderProvider implements provider.Provider {
    @Override
    public Object get() {
        return new viewmodelfactory.RetainedLifecycle();
    }
}
