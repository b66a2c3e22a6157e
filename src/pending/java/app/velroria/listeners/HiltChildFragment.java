package app.velroria.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import di.FragmentComponent;
import handlers.UserDataHandler;
import j7.Preconditions;

/** Base for fragments whose user data handler is injected from the Hilt fragment component. */
public abstract class HiltChildFragment extends BaseFragment implements rb.b_2 {
    public dagger.hilt.android.internal.managers.k_2 componentManager;
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponentCache;
    public final Object componentLock = new Object();
    public boolean contextAvailable;
    public boolean injected = false;

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.k_2(super.getContext(), this);
            contextAvailable = z0.a_2.w(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ChatFragmentEntryPoint entryPoint = (ChatFragmentEntryPoint) generatedComponent();
            ((SupportFragment) this).userDataHandler = (UserDataHandler)
                    ((FragmentComponent) entryPoint).singletonComponent.userDataHandlerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAvailable) return null;
        initComponentManager();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentCache == null) {
            synchronized (componentLock) {
                if (generatedComponentCache == null)
                    generatedComponentCache = new dagger.hilt.android.internal.managers.g_2(this);
            }
        }
        return generatedComponentCache.g();
    }

    @Override
    public final void onAttach(Activity activity) {
        Y = true;
        Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.g_2.b(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        return li.cloneInContext(new dagger.hilt.android.internal.managers.k_2(li, this));
    }

    @Override
    public final androidx.lifecycle.y0_2 getDefaultViewModelProviderFactory() {
        return c7.z_2.C(this, super.getDefaultViewModelProviderFactory());
    }
}
