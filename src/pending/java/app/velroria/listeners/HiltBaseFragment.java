package app.velroria.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponentImpl;
import app.velroria.downloadmanager.DownloadManager;

public abstract class HiltBaseFragment extends BaseFragment implements rb.b_2 {
    public dagger.hilt.android.internal.managers.k_2 componentManager;
    public boolean hasHiltContext;

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ChildExerciseFragmentInjector injector = (ChildExerciseFragmentInjector) g();
            ((ChildExerciseFragment) this).downloadManager = (DownloadManager) ((FragmentComponentImpl) injector).singletonComponent.downloadManagerProvider.get();
        }
    }

    public volatile dagger.hilt.android.internal.managers.g_2 componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void createComponentManager() {
        if (this.componentManager == null) {
            Context context = super.T();
            this.componentManager = new dagger.hilt.android.internal.managers.k_2(context, this);
            this.hasHiltContext = z0.a_2.w(super.T());
        }
    }

    @Override
    public final Context T() {
        if (super.T() == null && !this.hasHiltContext) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    @Override
    public final Object g() {
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return this.componentCache.g();
    }

    @Override
    public final androidx.lifecycle.y0_2 u() {
        return c7.z_2.C(this, super.u());
    }

    @Override
    public final void h0(Activity activity) {
        Y = true;
        dagger.hilt.android.internal.managers.k_2 componentManager = this.componentManager;
        j7.a_2.o(componentManager == null || dagger.hilt.android.internal.managers.g_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManager();
        this.inject();
    }

    @Override
    public final void i0(Context context) {
        super.i0(context);
        this.createComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater o0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.o0(savedInstanceState);
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.k_2(inflater, this));
    }
}
