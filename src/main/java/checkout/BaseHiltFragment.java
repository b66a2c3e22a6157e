/*
 * Gives dialog fragments Hilt-style wiring by hand: a lazily built FragmentComponentManager, a
 * FragmentContextWrapper around the host context, and a one-time field injection that pulls
 * ApiService and PreferenceStorage from the singleton component. Both onAttach overloads drive the
 * flow, wrapping the context first and then injecting, so subclasses can use api and storage from
 * attach onward. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory hand out
 * the wrapped context, a re-contexted inflater and Hilt's view-model factory. Every method
 * switches on injectorType, but the arms differ only in injectFragment, which casts this to the
 * concrete dialog class.
 */
package checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.di.FragmentComponentImpl;
import app.di.SingletonComponent;

import app.velroria.Velroria.api.ApiService;

import common.PreferenceStorage;

// injectorType 0 injects CheckOutBookDialog, any other value injects CheckoutDialog.
public abstract class BaseHiltFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Fixed at construction; if the value does not match the real subclass, the cast in
     * injectFragment fails with ClassCastException.
     */
    public final int injectorType;

    /**
     * A dedicated object used only as the monitor for creating componentManager.
     */
    public final Object componentLock;

    /**
     * Volatile so the unlocked first null check in getComponentManager sees a fully built manager
     * once another thread has stored it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the lookups run, so a second onAttach call does not fetch the providers again.
     */
    public boolean injected;
    public FragmentContextWrapper contextWrapper;

    /**
     * Result of FragmentGetContextFix for the base context; when true, getContext still returns
     * the wrapper after super.getContext() has become null.
     */
    public boolean hasContextWrapperParent;

    /**
     * Both arms do the same work, creating a fresh lock and clearing injected; the type only
     * matters later.
     */
    public BaseHiltFragment(final int injectorType) {
        super();
        this.injectorType = injectorType;
        switch (injectorType) {
            default: {
                this.componentLock = new Object();
                this.injected = false;
                break;
            }
            case 0: {
                this.componentLock = new Object();
                this.injected = false;
                break;
            }
        }
    }

    /**
     * Double-checked locking: once the manager exists it is returned without locking; otherwise
     * the second check under the lock makes two racing threads build only one manager.
     */
    public final FragmentComponentManager getComponentManager() {
        switch (this.injectorType) {
            case 0: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager;
            }
        }
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reads super.getContext() because the getContext override below calls this method and would
     * otherwise recurse. The wrapper is built only when none exists, so later calls keep the first
     * one.
     */
    public final void ensureContextWrapper() {
        switch (this.injectorType) {
            case 0: {
                if (contextWrapper == null) {
                    final Context context = super.getContext();
                    contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
                    hasContextWrapperParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;
            }
        }
        if (contextWrapper == null) {
            final Context context2 = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context2, this);
            hasContextWrapperParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs once per instance and reaches the singleton component through the generated fragment
     * component, then assigns the concrete dialog's public api and storage fields.
     */
    public final void injectFragment() {
        switch (this.injectorType) {
            case 0: {
                if (!injected) {
                    injected = true;
                    final CheckOutBookDialogHiltHilt_GeneratedInjector generatedComponent = (CheckOutBookDialogHiltHilt_GeneratedInjector) this.generatedComponent();
                    final CheckOutBookDialog dialog = (CheckOutBookDialog) this;
                    final SingletonComponent singletonComponent = ((FragmentComponentImpl) generatedComponent).singletonComponent;
                    dialog.api = (ApiService) singletonComponent.apiServiceProvider.get();
                    dialog.storage = (PreferenceStorage) singletonComponent.preferenceStorageProvider.get();
                }
                return;
            }
        }
        if (!injected) {
            injected = true;
            final CheckoutDialogHiltHilt_GeneratedInjector generatedComponent = (CheckoutDialogHiltHilt_GeneratedInjector) this.generatedComponent();
            final CheckoutDialog dialog = (CheckoutDialog) this;
            final SingletonComponent singletonComponent = ((FragmentComponentImpl) generatedComponent).singletonComponent;
            dialog.api = (ApiService) singletonComponent.apiServiceProvider.get();
            dialog.storage = (PreferenceStorage) singletonComponent.preferenceStorageProvider.get();
        }
    }

    /**
     * Returns null before attach unless hasContextWrapperParent is set; otherwise it builds the
     * wrapper if needed, so callers get the wrapper rather than the raw host context.
     */
    @Override
    public final Context getContext() {
        switch (this.injectorType) {
            case 0: {
                Context context = null;
                if (super.getContext() != null || hasContextWrapperParent) {
                    ensureContextWrapper();
                    context = contextWrapper;
                }
                return context;
            }
        }
        Context context = null;
        if (super.getContext() != null || hasContextWrapperParent) {
            ensureContextWrapper();
            context = contextWrapper;
        }
        return context;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.injectorType) {
            case 0: {
                return getComponentManager().generatedComponent();
            }
        }
        return this.getComponentManager().generatedComponent();
    }

    /**
     * super.onAttach runs first so the host is set; the check then stops the attach if an existing
     * wrapper belongs to a different activity object.
     */
    @Override
    public final void onAttach(final Activity activity) {
        switch (this.injectorType) {
            case 0: {
                boolean z = false;
                super.onAttach(activity);
                if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
                    z = true;
                }
                Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper();
                injectFragment();
                return;
            }
        }
        boolean b = false;
        super.onAttach(activity);
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            b = true;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Same wrap-then-inject order without the same-activity check; repeat calls do no extra work
     * because both steps skip what is already done.
     */
    @Override
    public final void onAttach(final Context context) {
        switch (this.injectorType) {
            case 0: {
                super.onAttach(context);
                this.ensureContextWrapper();
                this.injectFragment();
                return;
            }
        }
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectFragment();
    }

    /**
     * Clones the inflater into a wrapper context so views inflated through it resolve against this
     * fragment's Hilt context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        switch (this.injectorType) {
            case 0: {
                final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            default: {
                final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.injectorType) {
            case 0: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
