/*
 * Application base that owns the Hilt ApplicationComponentManager and makes sure the application
 * component exists once, before super.onCreate runs.
 */
package app.di;

import android.app.Application;

import app.velroria.Velroria.Velroria;

import binding.DescriptionBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder
{
    public boolean injected = false;
    /**
     * The manager is given a DescriptionBinding as the supplier it calls to create the component.
     * The manager creates the component on its first request and returns that same one afterwards.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new DescriptionBinding(this, 19));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    /**
     * Returns the component held by the component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate()
    {
        // The flag keeps a repeated onCreate from redoing this step. The cast below requires the
        // running application to be a Velroria instance, or it throws ClassCastException.
        if (!injected)
        {
            injected = true;
            Velroria_GeneratedInjector component =
                    (Velroria_GeneratedInjector) generatedComponent();
            // Nothing is injected into the application; the component is still created here.
            Velroria application = (Velroria) this;
        }
        super.onCreate();
    }

}
