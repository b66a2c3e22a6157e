package binding;

import android.app.Application;

import app.di.SingletonComponent;
import app.velroria.Velroria.api.ApiService;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Two of the app's classes that the release build merged: the application's component supplier
 * (created with the application and kind 19), which creates the singleton component with the
 * application context module when the application's component manager first asks for it; and the
 * media viewer's repository (created with the server API), which PopUpMediaActivityViewModel
 * downloads its PDF files through.
 */
public final class DescriptionBinding implements ComponentSupplier {
    public final Application application;
    public final ApiService api;

    public DescriptionBinding(Application application, int kind) {
        this.application = application;
        this.api = null;
    }

    public DescriptionBinding(ApiService api) {
        this.application = null;
        this.api = api;
    }

    @Override
    public Object get() {
        return new SingletonComponent(new SingletonComponent.ApplicationContextHolder(new ApplicationContextModule(application)));
    }
}
