package app.di;

import api.FileDownloadApi;

import app.velroria.Velroria.api.ApiService;

import com.skydoves.sandwich.coroutines.CoroutinesResponseCallAdapterFactory;

import common.AuthStore;
import common.ServerOverride;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The network singletons that SwitchingProvider hands out (its cases 6 to 10). */
public final class NetworkModule {

    /**
     * The download client has 30-second read and write timeouts, so a stalled stream fails, and it
     * has no AuthStore interceptor.
     */
    public static FileDownloadApi provideFileDownloadApi(GsonConverterFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "gsonConverterFactory");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.readTimeout(30L, unit);
        clientBuilder.writeTimeout(30L, unit);
        // Interceptors run in the order added, so logging sees the request as ServerOverride left
        // it.
        clientBuilder.interceptors().add(new ServerOverride());
        clientBuilder.interceptors().add(loggingInterceptor);
        // fetch takes full URLs through @Url, which replace this base URL.
        Object api = builder.client(clientBuilder.build()).addConverterFactory(factory)
                .baseUrl("https://backend.example/api/v1/").build().create(FileDownloadApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (FileDownloadApi) api;
    }

    public static GsonConverterFactory provideGsonConverterFactory() {
        GsonConverterFactory factory = GsonConverterFactory.create();
        Intrinsics.checkNotNullExpressionValue(factory, "create(...)");
        return factory;
    }

    public static ApiService provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object api = retrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (ApiService) api;
    }

    public static Retrofit provideRetrofit(OkHttpClient client, GsonConverterFactory factory) {
        Intrinsics.checkNotNullParameter(client, "okHttpClient");
        Intrinsics.checkNotNullParameter(factory, "gsonConverterFactory");
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://backend.example/api/v1/")
            .client(client)
            .addConverterFactory(factory);
        // enqueue()'s answers reach the callbacks on the main thread, as Retrofit does on Android itself
        builder.callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));
        // Sandwich's call adapter, for the coroutine calls on ApiService.
        Retrofit retrofit = builder
            .addCallAdapterFactory(CoroutinesResponseCallAdapterFactory.create())
            .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }

    public static OkHttpClient provideOkHttpClient(AuthStore authInterceptor) {
        Intrinsics.checkNotNullParameter(authInterceptor, "authorizationInterceptor");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Zero means no timeout in OkHttp, so calls on this client wait until they finish or are
        // cancelled.
        clientBuilder.connectTimeout(0L, unit);
        clientBuilder.callTimeout(0L, unit);
        clientBuilder.readTimeout(0L, unit);
        clientBuilder.writeTimeout(0L, unit);
        clientBuilder.interceptors().add(new ServerOverride());
        // The order is ServerOverride, then AuthStore, then logging. BASIC logs request and
        // response lines only, not headers or bodies.
        clientBuilder.interceptors().add(authInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        clientBuilder.interceptors().add(loggingInterceptor);
        return clientBuilder.build();
    }
}
