package binding;

import android.app.Application;

import app.di.SingletonComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The application's component supplier: creates the singleton component with the application
 * context module when the application's component manager first asks for it.
 */
public final class DescriptionBinding implements ComponentSupplier {
    public final Application application;
    /** {@code kind} is the number the application passes (19); this supplier has only the one. */
    public DescriptionBinding(Application application, int kind) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new SingletonComponent(new ApplicationContextModule(application));
    }
}
