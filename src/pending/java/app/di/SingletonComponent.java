package app.di;

import appcontext.AppContextModule;

import caching.CachedProvider;

/**
 * Application-wide component.
 * Holds the providers of all singleton-scoped dependencies.
 */
public final class SingletonComponent extends BaseAppComponent {

    public final AppContextModule applicationModule;
    public final SingletonComponent self = this;

    public SingletonComponent(AppContextModule applicationModule) {
        this.applicationModule = applicationModule;
        initialize();
    }
    
    private void initialize() {
        this.tokenStoreProvider = CachedProvider.wrap(new SwitchingProvider(this, 0));;
        this.databaseProvider = CachedProvider.wrap(new SwitchingProvider(this, 1));;
        this.connectivityProvider = CachedProvider.wrap(new SwitchingProvider(this, 2));;
        this.authInterceptorProvider = CachedProvider.wrap(new SwitchingProvider(this, 3));;
        this.downloadRepositoryProvider = CachedProvider.wrap(new SwitchingProvider(this, 5));;
        this.gsonConverterProvider = CachedProvider.wrap(new SwitchingProvider(this, 7));;
        this.fileDownloadApiProvider = CachedProvider.wrap(new SwitchingProvider(this, 6));;
        this.downloadManagerProvider = CachedProvider.wrap(new SwitchingProvider(this, 4));;
        this.okHttpClientProvider = CachedProvider.wrap(new SwitchingProvider(this, 10));;
        this.retrofitProvider = CachedProvider.wrap(new SwitchingProvider(this, 9));;
        this.apiServiceProvider = CachedProvider.wrap(new SwitchingProvider(this, 8));;
    }

    public provider.Provider tokenStoreProvider;

    public provider.Provider databaseProvider;

    public provider.Provider connectivityProvider;

    public provider.Provider authInterceptorProvider;

    public provider.Provider downloadRepositoryProvider;

    public provider.Provider gsonConverterProvider;

    public provider.Provider fileDownloadApiProvider;

    public provider.Provider downloadManagerProvider;

    public provider.Provider okHttpClientProvider;

    public provider.Provider retrofitProvider;

    public provider.Provider apiServiceProvider;

}
