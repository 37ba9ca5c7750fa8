package com.dranolix.ws.update.client.swagger;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP client of the update service: OkHttp for the calls, Gson for the JSON answers. Every call
 * carries the bearer token and the default headers.
 */
public class ApiClient {

  private String basePath;
  private String accessToken;
  private final Map<String, String> defaultHeaderMap = new LinkedHashMap<String, String>();
  private final OkHttpClient httpClient = new OkHttpClient();
  private final Gson gson = new Gson();

  public ApiClient setBasePath(String basePath) {
    this.basePath = basePath;
    return this;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public ApiClient addDefaultHeader(String key, String value) {
    defaultHeaderMap.put(key, value);
    return this;
  }

  /** Query parameters from name/value pairs; null values are left out of the request. */
  public static Map<String, Object> query(Object... namesAndValues) {
    Map<String, Object> query = new LinkedHashMap<String, Object>();
    for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
      query.put((String) namesAndValues[i], namesAndValues[i + 1]);
    }
    return query;
  }

  /**
   * GET basePath + path and reads the JSON answer as returnType. Any status outside 2xx, a
   * failed connection or an unreadable answer gives an ApiException.
   */
  public <T> T get(String path, Map<String, Object> query, Type returnType) throws ApiException {
    HttpUrl.Builder url = HttpUrl.get(basePath + path).newBuilder();
    for (Map.Entry<String, Object> param : query.entrySet()) {
      if (param.getValue() != null) {
        url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
      }
    }
    Request.Builder request = new Request.Builder().url(url.build()).get();
    for (Map.Entry<String, String> header : defaultHeaderMap.entrySet()) {
      request.header(header.getKey(), header.getValue());
    }
    if (accessToken != null) {
      request.header("Authorization", "Bearer " + accessToken);
    }
    try (Response response = httpClient.newCall(request.build()).execute()) {
      ResponseBody body = response.body();
      String text = body != null ? body.string() : null;
      if (!response.isSuccessful()) {
        throw new ApiException(response.message(), response.code(), response.headers().toMultimap(), text);
      }
      if (text == null || text.isEmpty()) {
        return null;
      }
      return gson.fromJson(text, returnType);
    } catch (IOException | JsonParseException e) {
      throw new ApiException(e);
    }
  }
}
