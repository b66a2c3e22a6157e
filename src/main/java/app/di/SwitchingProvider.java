/*
 * Creates the singleton component's dependencies, one kind per switchId. Each get builds a new
 * object, and caching happens in SingletonComponent, which wraps every instance in DoubleCheck.
 * Cases fetch what they need through the component's own provider fields, so asking for one
 * dependency can build others first, each at most once.
 */
package app.di;

import android.content.Context;

import app.velroria.Velroria.data.AppDatabase;
import app.velroria.downloadmanager.DownloadManager;
import app.velroria.downloadmanager.DownloadRepository;
import app.velroria.dao.DownloadDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.velroria.Velroria.api.ApiService;
import api.FileDownloadApi;


import okhttp3.OkHttpClient;

import common.AuthStore;
import common.PreferenceStorage;

import kotlin.jvm.internal.Intrinsics;

import app.velroria.Velroria.storage.UserDataHandler;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Switching provider for the singleton component's dependencies.
 * Creates actual dependency instances.
 */
public final class SwitchingProvider  implements javax.inject.Provider {
    public final SingletonComponent singletonComponent;
    /**
     * Selects a case in get: 0 to 10 are valid, and any other value makes get throw
     * AssertionError.
     */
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
                // Throws NullPointerException if the application context is null; the other cases
                // that use the context do the same.
                Intrinsics.checkNotNull(context);
                return new PreferenceStorage(context);
            }

case 1: {
                Context context = singletonComponent.applicationModule.applicationContext;
                Intrinsics.checkNotNull(context);
                // Opens a Room database file named app_database for the AppDatabase class.
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "app_database");
                // With these two calls, when Room finds no migration for an upgrade, or meets a
                // downgrade, it drops and recreates the tables. Stored data is then lost instead
                // of the open failing.
                builder.fallbackToDestructiveMigration();
                builder.fallbackToDestructiveMigrationOnDowngrade();
                return (AppDatabase) builder.build();
            }

case 2: {
                Context context = singletonComponent.applicationModule.applicationContext;
                Intrinsics.checkNotNull(context);
                // Shares the one PreferenceStorage built by case 0.
                return new UserDataHandler(context, (PreferenceStorage) singletonComponent.preferenceStorageProvider.get());
            }

case 3: {
                return new AuthStore((UserDataHandler) singletonComponent.userDataHandlerProvider.get());
            }

case 4: {
                // Pulls the repository (case 5, which opens the database through case 1) and the
                // file download API (case 6, which needs the Gson factory from case 7) before
                // building the manager.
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
                // The DAO comes from the shared database, so downloads are stored in the same
                // app_database file.
                DownloadDao downloadDao = (DownloadDao) database.downloadDao();
                return new DownloadRepository(downloadDao);
            }

case 6: {
                GsonConverterFactory factory = (GsonConverterFactory) singletonComponent.gsonConverterProvider.get();
                return NetworkModule.provideFileDownloadApi(factory);
            }

case 7: {
                return NetworkModule.provideGsonConverterFactory();
            }

case 8: {
                Retrofit retrofit = (Retrofit) singletonComponent.retrofitProvider.get();
                return NetworkModule.provideApiService(retrofit);
            }

case 9: {
                OkHttpClient client = (OkHttpClient) singletonComponent.okHttpClientProvider.get();
                GsonConverterFactory factory = (GsonConverterFactory) singletonComponent.gsonConverterProvider.get();
                // Both arguments are the cached singletons, so the Gson factory given to Retrofit
                // here is the same one case 6 uses.
                return NetworkModule.provideRetrofit(client, factory);
            }

case 10: {
                AuthStore authInterceptor = (AuthStore) singletonComponent.authInterceptorProvider.get();
                // The AuthStore from case 3 is handed to the client builder under the name
                // authInterceptor.
                return NetworkModule.provideOkHttpClient(authInterceptor);
            }

default: throw new AssertionError(switchId);
        }
    }
}
