/*
 * Hilt base for the news fragment. It supplies a wrapped context, a lazily created component and a
 * Hilt-aware ViewModel factory. Both onAttach overloads create the component and run the injection
 * step once, guarded by the injected flag, but that step assigns no fields. getContext and the
 * layout inflater return Hilt context wrappers, so child views resolve dependencies from this
 * fragment's graph.
 */
package app.velroria.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.velroria.listeners.BaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NewsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Read without a lock on the fast path; volatile makes the value written inside the
     * synchronized block visible to other threads.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean hasParentContext;
    public ViewComponentManager.FragmentContextWrapper componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper on first use only. Later calls keep the first wrapper even if the base
     * context changes.
     */
    public final void ensureContext() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no base context and the Hilt flag is off.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContext();
        return this.componentManager;
    }

    @Override // injection.HiltComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from creating two managers.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        boolean z = true;
        // checkState throws when a wrapper already exists for a different activity, as happens if
        // the fragment is reattached to a new host.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The flag limits this block to one run even if both onAttach overloads are called for the
        // same attach.
        if (!this.injected) {
            this.injected = true;
            NewsFragment_GeneratedInjector injector = (NewsFragment_GeneratedInjector) generatedComponent();
            NewsFragment newsFragment = (NewsFragment) this;
            // Only dereferences the injector; no member of NewsFragment is assigned here.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            NewsFragment_GeneratedInjector injector = (NewsFragment_GeneratedInjector) generatedComponent();
            NewsFragment newsFragment = (NewsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so that Hilt ViewModels are built from this fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
