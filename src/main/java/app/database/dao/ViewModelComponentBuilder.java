/*
 * Gives Hilt a builder for the per-view-model component. Each build call hands the two parent
 * components given at construction to a new ViewModelProviders.
 */
package app.database.dao;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponent;
import app.di.SingletonComponent;
import app.di.ViewModelProviders;

import dagger.hilt.android.ViewModelLifecycle;

/** Builds the view-model component for each view model the factory creates. */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelComponentBuilder(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Returns this without keeping the handle, so chained calls work but build sees only the
        // two parent components; viewModelLifecycle behaves the same way.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        return new ViewModelProviders(singletonComponent, activityRetainedComponent);
    }
}
