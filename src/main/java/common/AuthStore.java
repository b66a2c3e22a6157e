/*
 * An OkHttp interceptor that adds an "Authorization" header to every request it sees. It picks the
 * token each time: the access token saved under "AccessTokenPref" wins, otherwise the in-memory
 * token field is used, which starts empty.
 */
package common;

import app.velroria.Velroria.storage.UserDataHandler;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Objects;

public final class AuthStore implements Interceptor {

  public final UserDataHandler userData;

  public String token;

  public AuthStore(UserDataHandler userDataHandler) {
    this.token = "";
    this.userData = userDataHandler;
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    String token = this.token;
    token = !Objects.equals(token, "") ? this.token : "";
    // The preference is read on every request, so a newly saved token is used from the next call
    // on without rebuilding the client.
    String accessToken = this.userData.preferences.getString("AccessTokenPref", null);
    if (accessToken != null) {
      token = accessToken;
    }

    Request originalRequest = chain.request();
    Headers.Builder headersBuilder = originalRequest.headers().newBuilder();
    // The token goes in as is, with no scheme prefix, and add appends the header next to any
    // header of that name already on the request.
    headersBuilder.add("Authorization", token);
    Request request = originalRequest.newBuilder().headers(headersBuilder.build()).build();
    return chain.proceed(request);
  }



}
