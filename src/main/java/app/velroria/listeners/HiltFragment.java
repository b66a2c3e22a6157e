/*
 * Gives a fragment Hilt wiring. Attach builds a FragmentContextWrapper around the base context,
 * then injects preference storage from the fragment component into this fragment as a
 * PopUpSettingFragment. The wrapper is what getContext returns and what inflated views see. The
 * component manager is created lazily under a lock, and injection runs once.
 */
package app.velroria.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import common.PreferenceStorage;
import app.di.FragmentComponentImpl;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

/** Base for fragments whose members are injected from the Hilt fragment component. */
public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentCache;
    public final Object componentLock = new Object();
    /**
     * Set once from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * when the base context is null.
     */
    public boolean contextAvailable;
    public boolean injected = false;

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * injected is flipped first, so a second attach skips the lookup.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Requires this to be a PopUpSettingFragment; any other subclass fails with
            // ClassCastException on attach.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            ((PopUpSettingFragment) this).preferenceStorage = (PreferenceStorage)
                    ((FragmentComponentImpl) entryPoint).singletonComponent.preferenceStorageProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Null only when detached and the get-context fix is enabled.
        if (super.getContext() == null && !contextAvailable) return null;
        initComponentManager();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, lock-guarded creation keeps a single FragmentComponentManager per fragment.
        if (generatedComponentCache == null) {
            synchronized (componentLock) {
                if (generatedComponentCache == null)
                    generatedComponentCache = new FragmentComponentManager(this);
            }
        }
        return generatedComponentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity while the old wrapper exists trips this check.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper bound to this fragment.
        return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited one so that injected view models resolve.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
