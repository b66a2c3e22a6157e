/*
 * Gives a fragment a Hilt fragment component and injects a ChildExerciseFragment subclass from it.
 * On attach, the host context is wrapped in a Hilt context wrapper, and the fragment component is
 * then built once under a lock. The singleton DownloadManager is copied into the fragment from
 * that component. getContext, onGetLayoutInflater and the default view-model factory all go
 * through Hilt, so views and view models made here see the injected graph. The wrapper, cached
 * component and injected flag are shared by these calls, and each is set up only once.
 */
package app.velroria.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponentImpl;
import app.velroria.downloadmanager.DownloadManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first attach or first getContext call and then kept; onAttach(Activity) checks
     * that it belongs to the activity being attached.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Holds a Hilt flag read from the host context when the wrapper is made; getContext uses it to
     * decide whether a detached fragment still returns the wrapper.
     */
    public boolean hasHiltContext;

    /**
     * Runs once per instance, because the flag is set before the component is fetched, so a throw
     * during injection is not retried on a later attach. The cast throws ClassCastException for
     * any subclass that is not ChildExerciseFragment.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ChildExerciseFragmentInjector injector = (ChildExerciseFragmentInjector) generatedComponent();
            ((ChildExerciseFragment) this).downloadManager = (DownloadManager) ((FragmentComponentImpl) injector).singletonComponent.downloadManagerProvider.get();
        }
    }

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void createComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Both values are computed only on the first call; later calls keep the first wrapper.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise the
        // wrapper is returned, created first if needed.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the cache is empty, so at most one
        // FragmentComponentManager exists per fragment.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Reattaching to a different activity fails here with IllegalStateException; the first
        // attach passes because no wrapper exists yet.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.createComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper gives views inflated by this fragment a
        // Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
