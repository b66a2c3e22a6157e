package common;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request for the app's placeholder hosts (*.example) to the server named by the system
 * property velroria.server (for example http://127.0.0.1:8080); unset, the code's own hosts are used.
 */
public final class ServerOverride implements Interceptor {
    public static final String PROPERTY = "velroria.server";

    /** The URL with the set server's scheme, host and port when its host is a placeholder. */
    public static String rewrite(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? url : rewrite(parsed).toString();
    }

    static HttpUrl rewrite(HttpUrl url) {
        String server = System.getProperty(PROPERTY, "");
        HttpUrl target = HttpUrl.parse(server);
        if (target == null || !url.host().endsWith(".example")) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(rewrite(request.url())).build());
    }
}
