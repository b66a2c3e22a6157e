package app.di;

import caching.CachedProvider;

/**
 * Activity-retained component.
 * Provides access to activity-retained scoped dependencies.
 */
public final class ActivityRetainedComponent implements
        retained.RetainedComponentMarker,
        dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2,
        component.HiltComponent {

    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent self = this;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        initialize();
    }

    private void initialize() {
        this.lazyProvider = CachedProvider.wrap(new ViewModelComponentBuilderProvider());
    }

    public provider.Provider lazyProvider;

}
