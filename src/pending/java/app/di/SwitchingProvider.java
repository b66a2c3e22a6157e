package app.di;

import android.content.Context;

import app.velroria.Velroria.data.AppDatabase;
import app.velroria.downloadmanager.DownloadManager;
import app.velroria.downloadmanager.DownloadRepository;
import app.velroria.dao.DownloadDao;

import app.sqlite.DatabaseBuilder;

import app.velroria.Velroria.api.ApiService;
import api.FileDownloadApi;

import callfactory.ApiResponseCallAdapterFactory;

import database.DbUtil;

import http.HttpClient;
import http.HttpClientBuilder;

import httputil.Durations;

import logging.LoggingInterceptor;

import common.AuthStore;
import common.PreferenceStorage;

import runtime.Intrinsics;

import scope.AppScopes;

import userdata.UserDataHandler;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Switching provider for the singleton component's dependencies.
 * Creates actual dependency instances.
 */
public final class SwitchingProvider  implements provider.Provider {
    public final SingletonComponent singletonComponent;
    public final int switchId;

    public SwitchingProvider(SingletonComponent singletonComponent, int switchId) {
        this.singletonComponent = singletonComponent;
        this.switchId = switchId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        switch (switchId) {
case 0: {
                Context context = singletonComponent.applicationModule.applicationContext;
                Intrinsics.checkNotNull(context);
                return new PreferenceStorage(context);
            }

case 1: {
                Context context = singletonComponent.applicationModule.applicationContext;
                Intrinsics.checkNotNull(context);
                DatabaseBuilder builder = DbUtil.databaseBuilder(context, AppDatabase.class, "app_database");
                builder.requireMigration = false;
                builder.allowDestructiveMigrationOnDowngrade = true;
                return (AppDatabase) builder.build();
            }

case 2: {
                Context context = singletonComponent.applicationModule.applicationContext;
                Intrinsics.checkNotNull(context);
                return new UserDataHandler(context, (PreferenceStorage) singletonComponent.tokenStoreProvider.get());
            }

case 3: {
                return new AuthStore((UserDataHandler) singletonComponent.connectivityProvider.get());
            }

case 4: {
                DownloadRepository downloadRepository = (DownloadRepository) singletonComponent.downloadRepositoryProvider.get();
                FileDownloadApi fileDownloadApi = (FileDownloadApi) singletonComponent.fileDownloadApiProvider.get();
                Context context = singletonComponent.applicationModule.applicationContext;
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
                Intrinsics.checkNotNullParameter(fileDownloadApi, "fileDownloadApi");
                return new DownloadManager(downloadRepository, fileDownloadApi, context);
            }

case 5: {
                Context context = singletonComponent.applicationModule.applicationContext;
                Intrinsics.checkNotNull(context);
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "database");
                DownloadDao downloadDao = database.contentDao();
                return new DownloadRepository(downloadDao);
            }

case 6: {
                GsonConverterFactory factory = (GsonConverterFactory) singletonComponent.gsonConverterProvider.get();
                Intrinsics.checkNotNullParameter(factory, "gsonConverterFactory");
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                loggingInterceptor.level = 3;
                Retrofit.Builder builder = new Retrofit.Builder();
                HttpClientBuilder clientBuilder = new HttpClientBuilder();
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                clientBuilder.readTimeout = Durations.checkDuration(30L, unit);
                clientBuilder.writeTimeout = Durations.checkDuration(30L, unit);
                clientBuilder.interceptors.add(loggingInterceptor);
                Object api = builder.client(new HttpClient(clientBuilder)).addConverterFactory(factory)
                        .baseUrl("https://backend.example/api/v1/").build().create(FileDownloadApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (FileDownloadApi) api;
            }

case 7: {
                GsonConverterFactory factory = GsonConverterFactory.create();
                Intrinsics.checkNotNullExpressionValue(factory, "create(...)");
                return factory;
            }

case 8: {
                Retrofit retrofit = (Retrofit) singletonComponent.retrofitProvider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (ApiService) api;
            }

case 9: {
                HttpClient client = (HttpClient) singletonComponent.okHttpClientProvider.get();
                GsonConverterFactory factory = (GsonConverterFactory) singletonComponent.gsonConverterProvider.get();
                Intrinsics.checkNotNullParameter(client, "okHttpClient");
                Intrinsics.checkNotNullParameter(factory, "gsonConverterFactory");
                Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("https://backend.example/api/v1/")
                    .client(client)
                    .addConverterFactory(factory);
                kotlinx.coroutines.internal.c_2 scope = AppScopes.applicationScope;
                Intrinsics.checkNotNullParameter(scope, "coroutineScope");
                Retrofit retrofit = builder
                    .addCallAdapterFactory(new ApiResponseCallAdapterFactory(scope))
                    .build();
                Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
                return retrofit;
            }

case 10: {
                AuthStore authInterceptor = (AuthStore) singletonComponent.authInterceptorProvider.get();
                Intrinsics.checkNotNullParameter(authInterceptor, "authorizationInterceptor");
                HttpClientBuilder clientBuilder = new HttpClientBuilder();
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                clientBuilder.connectTimeout = Durations.checkDuration(0L, unit);
                clientBuilder.callTimeout = Durations.checkDuration(0L, unit);
                clientBuilder.readTimeout = Durations.checkDuration(0L, unit);
                clientBuilder.writeTimeout = Durations.checkDuration(0L, unit);
                clientBuilder.interceptors.add(authInterceptor);
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                loggingInterceptor.level = 3;
                clientBuilder.interceptors.add(loggingInterceptor);
                return new HttpClient(clientBuilder);
            }

default: throw new AssertionError(switchId);
        }
    }
}
