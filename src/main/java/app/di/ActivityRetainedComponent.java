/*
 * Hilt component that lives across an activity's configuration changes. It holds the singleton
 * component and one retained lifecycle object, and builds ActivityComponent objects that share
 * both.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

/**
 * Activity-retained component.
 * Provides access to activity-retained scoped dependencies.
 */
public final class ActivityRetainedComponent implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    public final SingletonComponent singletonComponent;
    /**
     * Used by the anonymous builder, where this refers to the builder rather than to this
     * component.
     */
    public final ActivityRetainedComponent self = this;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        initialize();
    }

    private void initialize() {
        // DoubleCheck memoizes the provider, so every call to getActivityRetainedLifecycle on this
        // component returns the same RetainedLifecycleImpl, created on the first call.
        this.retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
    }

    public javax.inject.Provider retainedLifecycleProvider;

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build gives a new ActivityComponent, and all of them share this retained
                // component.
                return new ActivityComponent(singletonComponent, self);
            }
        };
    }

}
