package profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.k_2;

import data.UserDataHandler;

import di.FragmentComponentImpl;

import listeners.BaseFragment;

import rb.b_2;

public abstract class FragmentInjectionBase1 extends BaseFragment implements b_2 {
    public k_2 componentContext;
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public boolean injectionDone;

    public volatile g_2 generatedComponentManager;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new k_2(super.T(), this);
            this.hasHiltContext = z0.a_2.w(super.T());
        }
    }

    public FragmentInjectionBase1() {
        this.injectionDone = false;
    }

    public final void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            AlertSettingFragment_GeneratedInjector injector = (AlertSettingFragment_GeneratedInjector) this.g();
            ((AlertSettingFragment) this).userDataHandler = (UserDataHandler) ((FragmentComponentImpl) injector).singletonComponent.userDataHandlerProvider.get();
        }
    }

    @Override
    public final Context T() {
        if (super.T() == null && !this.hasHiltContext) {
            return null;
        }

        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object g() {
        if (this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new g_2(this);
                }
            }
        }

        return this.generatedComponentManager.g();
    }

    @Override
    public final void h0(Activity activity) {
        this.Y = true;
        k_2 context = this.componentContext;

        boolean sameActivity;
        if (context != null && g_2.b(context) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        j7.a_2.o(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void i0(Context context) {
        super.i0(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater o0(Bundle bundle) {
        LayoutInflater inflater = super.o0(bundle);
        k_2 wrapper = new k_2(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final y0_2 u() {
        return c7.z_2.C(this, super.u());
    }
}
