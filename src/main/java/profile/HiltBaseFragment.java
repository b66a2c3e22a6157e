/*
 * Gives a fragment Hilt injection by wrapping the host context in a Hilt context wrapper, building
 * the fragment's component once on demand, and filling the dependency fields of ProfileFragment,
 * RateFragment or SettingsFragment from singleton providers. Both attach callbacks call
 * ensureComponentManager and then inject, so the wrapper exists before getContext, inflation or
 * injection need it. The injected flag keeps field filling to a single pass. generatedComponent
 * creates its manager under a lock, and the inflater and view-model factory hooks return
 * Hilt-aware versions to the framework.
 */
package profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.velroria.listeners.BaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.FragmentComponentImpl;
import app.di.SingletonComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import common.PreferenceStorage;

import app.velroria.Velroria.storage.UserDataHandler;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager built under componentManagerLock in generatedComponent is seen fully
     * built by threads that read it without taking the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even while the superclass context is null.
     */
    public boolean hasContext;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads reach this, and the flag is set before any work, so later calls
        // return at once and fields are filled only once.
        if (!injected) {
            injected = true;
            // Field injection straight from the singleton component's providers
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
            if (this instanceof ProfileFragment) {
                // ProfileFragment shares this base: its storage and user data
                ProfileFragment profileFragment = (ProfileFragment) this;
                SingletonComponent singleton = ((FragmentComponentImpl) injector).singletonComponent;
                profileFragment.storage = (PreferenceStorage) singleton.preferenceStorageProvider.get();
                profileFragment.userDataHandler = (UserDataHandler) singleton.userDataHandlerProvider.get();
                return;
            }
            if (this instanceof RateFragment) {
                // RateFragment (the grades) shares this base too: its user data
                ((RateFragment) this).userDataHandler = (UserDataHandler) ((FragmentComponentImpl) injector).singletonComponent.userDataHandlerProvider.get();
                return;
            }
            // Any subclass that is neither ProfileFragment nor RateFragment reaches this cast, so
            // it must be a SettingsFragment or a ClassCastException is thrown.
            SettingsFragment fragment = (SettingsFragment) this;
            SingletonComponent singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.storage = (PreferenceStorage) singletonComponent.preferenceStorageProvider.get();
            fragment.userDataHandler = (UserDataHandler) singletonComponent.userDataHandlerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the superclass has no context; unless the fix flag is set, null is
        // returned instead of wrapping a missing context.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
        // A second attach is allowed only to the activity the existing wrapper was built from; a
        // different activity fails the state check with the quoted message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a context wrapper bound to this fragment, so they
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists, and the locked recheck stops
        // two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed to Hilt's fragment factory helper, whose result
        // serves this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
