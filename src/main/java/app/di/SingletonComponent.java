/*
 * Application-wide Hilt component holding one lazily created, cached instance of each shared
 * dependency, and building the narrower components. The constructor assigns eleven
 * DoubleCheck-wrapped SwitchingProvider objects, each bound to a number that picks its case in
 * SwitchingProvider.get. Those cases read other providers from this component, so dependencies are
 * created on first demand and then reused. retainedComponentBuilder and serviceComponentBuilder
 * pass this component down to every ActivityRetainedComponent and ServiceComponent they build.
 */
package app.di;

import android.app.Service;
import android.content.Context;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

/**
 * Application-wide component.
 * Holds the providers of all singleton-scoped dependencies.
 */
public final class SingletonComponent extends BaseAppComponent {

    public final ApplicationContextHolder applicationModule;
    /**
     * For the anonymous builders below, where this is the builder rather than the component.
     */
    public final SingletonComponent self = this;

    public SingletonComponent(ApplicationContextHolder applicationModule) {
        this.applicationModule = applicationModule;
        initialize();
    }
    
    /**
     * The numbers are not in field order: each must match the case in SwitchingProvider.get that
     * creates that field's type, for example 4 for downloadManagerProvider and 5 for
     * downloadRepositoryProvider. Nothing here calls get, so assignment order is free, but every
     * field must be set before any get runs, because the cases read each other's fields.
     */
    private void initialize() {
        // DoubleCheck memoizes: the first get runs the switching case, and later gets return that
        // same object, so there is one PreferenceStorage per component.
        this.preferenceStorageProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));;
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));;
        this.userDataHandlerProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));;
        this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));;
        this.downloadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));;
        this.gsonConverterProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));;
        this.fileDownloadApiProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));;
        this.downloadManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));;
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 10));;
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));;
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));;
    }

    /** The application context module's context, as the switching providers read it. */
    public static final class ApplicationContextHolder {
        /**
         * Read once, when the holder is built, from the ApplicationContextModule; the switching
         * cases that use it check it for null each time.
         */
        public final Context applicationContext;

        public ApplicationContextHolder(ApplicationContextModule module) {
            this.applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(module);
        }
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                // Each build gives a new ActivityRetainedComponent that shares this singleton
                // component.
                return new ActivityRetainedComponent(self);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new ServiceComponent(self);
            }
        };
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set supplies no value for this flag, which leaves the choice to the library's
        // default.
        return Collections.emptySet();
    }

    public javax.inject.Provider preferenceStorageProvider;

    public javax.inject.Provider databaseProvider;

    public javax.inject.Provider userDataHandlerProvider;

    public javax.inject.Provider authInterceptorProvider;

    public javax.inject.Provider downloadRepositoryProvider;

    public javax.inject.Provider gsonConverterProvider;

    public javax.inject.Provider fileDownloadApiProvider;

    public javax.inject.Provider downloadManagerProvider;

    public javax.inject.Provider okHttpClientProvider;

    public javax.inject.Provider retrofitProvider;

    /**
     * The first get here builds the chain 8, 9, 10, 3, 2, 0 plus 7. Retrofit needs the
     * OkHttpClient and the Gson factory, the client needs the AuthStore, and the AuthStore needs
     * UserDataHandler, which needs PreferenceStorage.
     */
    public javax.inject.Provider apiServiceProvider;

}
