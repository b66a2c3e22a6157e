/*
 * Supplies Hilt wiring for AlertSettingFragment: a context wrapper built lazily from the
 * fragment's base context, one FragmentComponentManager created under a lock, and a one-time
 * injection of userDataHandler. Either onAttach overload runs ensureComponentContext and then
 * inject. inject pulls the component through generatedComponent, so the handler is set before
 * later lifecycle code reads it. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return Hilt-aware versions of the base values.
 */
package profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.velroria.Velroria.storage.UserDataHandler;

import app.di.FragmentComponentImpl;

import app.velroria.listeners.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AlertSettingFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Set once, together with componentContext; when true, getContext keeps returning the wrapper
     * even after the base context becomes null.
     */
    public boolean hasHiltContext;
    /**
     * Guards inject, so a second attach does not replace userDataHandler.
     */
    public boolean injectionDone;

    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_AlertSettingFragment() {
        this.injectionDone = false;
    }

    public final void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The flag is set before this lookup, so a failing lookup or cast is not retried on a
            // later attach; the cast of this to AlertSettingFragment means any other subclass
            // fails with ClassCastException.
            AlertSettingFragment_GeneratedInjector injector = (AlertSettingFragment_GeneratedInjector) this.generatedComponent();
            ((AlertSettingFragment) this).userDataHandler = (UserDataHandler) ((FragmentComponentImpl) injector).singletonComponent.userDataHandlerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }

        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = this.componentContext;

        boolean sameActivity;
        // On the first attach componentContext is still null, so the check passes; a later attach
        // to a different activity makes Preconditions.checkState throw IllegalStateException.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned clone get the Hilt wrapper as their context.
        ViewComponentManager.FragmentContextWrapper wrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
