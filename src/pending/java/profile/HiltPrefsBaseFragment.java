/*
 * Gives a fragment Hilt-style field injection by wrapping what super.T() returns in a
 * FragmentContextWrapper, building the fragment's component manager once on demand, and filling
 * PrefsFragment's appSettings from a singleton provider. The h0 and i0 overrides both call
 * ensureComponentManager and then inject, and the injected flag keeps field filling to a single
 * pass. T, o0 and u return wrapped versions of their superclass results.
 */
package profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import checks.Preconditions;

import component.HiltComponentOwner;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import di.FragmentComponentImpl;

import runtime.DaoSuspendCallsKt;

import support.AppSettings;

import util.ContextUtils;

public abstract class HiltPrefsBaseFragment extends BaseFragment implements HiltComponentOwner {
    /**
     * Volatile and paired with double-checked locking in generatedComponent, so the manager is
     * created once and seen fully built without taking the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasContext;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager.FragmentContextWrapper(super.T(), this);
            hasContext = ContextUtils.isContextFixDisabled(super.T());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Field injection straight from the singleton component's provider
            PrefsFragment_GeneratedInjector injector = (PrefsFragment_GeneratedInjector) generatedComponent();
            ((PrefsFragment) this).appSettings = (AppSettings) ((FragmentComponentImpl) injector).singletonComponent.appSettingsProvider.get();
        }
    }

    @Override
    public final Context T() {
        // Returns null while super.T() is null unless the flag from ContextUtils is set; otherwise
        // it returns the wrapper, building it first if needed.
        if (super.T() == null && !hasContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void h0(Activity activity) {
        Y = true;

        ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
        // A wrapper that already exists must belong to the same activity; otherwise the state
        // check fails with the quoted message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void i0(Context context) {
        super.i0(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater o0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.o0(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so inflated views can
        // reach its component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory u() {
        // The superclass factory is handed to getFragmentFactory, and its result is returned as
        // this fragment's factory.
        return DaoSuspendCallsKt.getFragmentFactory(this, super.u());
    }
}
