package common;

import collections.EmptyMap;

import data.UserDataHandler;

import http.Headers;
import http.HeadersBuilder;
import http.HttpUrl;
import http.Interceptor;
import http.Request;
import http.RequestBody;
import http.Response;

import httpchain.InterceptorChain;

import httpinternal.HttpUtil;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class AuthStore implements Interceptor {

  public final UserDataHandler userData;

  public String accessToken;

  public AuthStore(UserDataHandler userDataHandler) {
    this.accessToken = "";
    this.userData = userDataHandler;
  }

  @Override
  public final Response intercept(InterceptorChain chain) {
    String token = this.accessToken;
    token = !Objects.equals(token, "") ? this.accessToken : "";
    String accessToken = this.userData.preferences.getString("AccessTokenPref", null);
    if (accessToken != null) {
      token = accessToken;
    }

    Request originalRequest = chain.request;
    LinkedHashMap filterModel = new LinkedHashMap();
    String newRequest = originalRequest.method;
    RequestBody tags = originalRequest.body;
    Map originalTags = originalRequest.tags;
    Map mutableTags;
    if (originalTags.isEmpty()) {
      mutableTags = new LinkedHashMap();
    } else {
      mutableTags = new LinkedHashMap(originalTags);
    }

    HeadersBuilder headersBuilder = originalRequest.headers.newBuilder();
    headersBuilder.add("Authorization", token);
    HttpUrl url = originalRequest.url;
    if (url != null) {
      Headers headers = headersBuilder.build();
      byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
      Map finalTags;
      if (mutableTags.isEmpty()) {
        finalTags = EmptyMap.INSTANCE;
      } else {
        finalTags = Collections.unmodifiableMap(new LinkedHashMap(mutableTags));
      }

      Request request = new Request(url, newRequest, headers, tags, finalTags);
      return chain.proceed(request);
    } else {
      throw new IllegalStateException("url == null".toString());
    }
  }



}
