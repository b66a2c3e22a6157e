package checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import app.velroria.Velroria.api.ApiService;

import common.PreferenceStorage;

// injectorType 0 injects CheckOutBookDialog, any other value injects CheckoutDialog.
public abstract class BaseHiltFragment extends androidx.fragment.app.q_2 implements GeneratedComponentManager<Object> {
    public final int injectorType;

    public final Object componentLock;

    public volatile FragmentComponentManager componentManager;
    public boolean injected;
    public FragmentContextWrapper contextWrapper;

    public boolean hasContextWrapperParent;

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

    public final void ensureContextWrapper() {
        switch (this.injectorType) {
            case 0: {
                if (contextWrapper == null) {
                    final Context context = super.T();
                    contextWrapper = new FragmentContextWrapper(context, this);
                    hasContextWrapperParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.T());
                }
                return;
            }
        }
        if (contextWrapper == null) {
            final Context context2 = super.T();
            contextWrapper = new FragmentContextWrapper(context2, this);
            hasContextWrapperParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.T());
        }
    }

    public final void injectFragment() {
        switch (this.injectorType) {
            case 0: {
                if (!injected) {
                    injected = true;
                    final CheckOutBookDialogHiltHilt_GeneratedInjector generatedComponent = (CheckOutBookDialogHiltHilt_GeneratedInjector) this.generatedComponent();
                    final CheckOutBookDialog dialog = (CheckOutBookDialog) this;
                    final SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) generatedComponent).singletonComponent;
                    dialog.api = (ApiService) singletonComponent.apiServiceProvider.get();
                    dialog.storage = (PreferenceStorage) singletonComponent.tokenStoreProvider.get();
                }
                return;
            }
        }
        if (!injected) {
            injected = true;
            final CheckoutDialogHiltHilt_GeneratedInjector generatedComponent = (CheckoutDialogHiltHilt_GeneratedInjector) this.generatedComponent();
            final CheckoutDialog dialog = (CheckoutDialog) this;
            final SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) generatedComponent).singletonComponent;
            dialog.api = (ApiService) singletonComponent.apiServiceProvider.get();
            dialog.storage = (PreferenceStorage) singletonComponent.tokenStoreProvider.get();
        }
    }

    @Override
    public final Context T() {
        switch (this.injectorType) {
            case 0: {
                Context context = null;
                if (super.T() != null || hasContextWrapperParent) {
                    ensureContextWrapper();
                    context = contextWrapper;
                }
                return context;
            }
        }
        Context context = null;
        if (super.T() != null || hasContextWrapperParent) {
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

    @Override
    public final void h0(final Activity activity) {
        switch (this.injectorType) {
            case 0: {
                boolean z = false;
                Y = true;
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
        this.Y = true;
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            b = true;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void i0(final Context context) {
        switch (this.injectorType) {
            case 0: {
                super.i0(context);
                this.ensureContextWrapper();
                this.injectFragment();
                return;
            }
        }
        super.i0(context);
        this.ensureContextWrapper();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater o0(final Bundle bundle) {
        switch (this.injectorType) {
            case 0: {
                final LayoutInflater inflater = super.o0(bundle);
                return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
            }
            default: {
                final LayoutInflater inflater = super.o0(bundle);
                return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory u() {
        switch (this.injectorType) {
            case 0: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.u());
            }
        }
        return DefaultViewModelFactories.getFragmentFactory(this, super.u());
    }

}
