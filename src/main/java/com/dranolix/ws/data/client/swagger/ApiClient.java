package com.dranolix.ws.data.client.swagger;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP client of the key data service: OkHttp for the calls, Gson for the JSON answers. Every
 * call carries the bearer token, the default headers and the linked machine's data.
 */
public class ApiClient {

  /** Header that carries the linked machine's data (JSON) on every call. */
  private static final String MACHINE_DATA_HEADER = "machineData";

  private String basePath;
  private String accessToken;
  private final Map<String, String> defaultHeaderMap = new LinkedHashMap<String, String>();
  private OkHttpClient httpClient = new OkHttpClient();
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

  /** Timeouts are in milliseconds. */
  public ApiClient setConnectTimeout(int connectionTimeout) {
    httpClient = httpClient.newBuilder().connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS).build();
    return this;
  }

  public ApiClient setReadTimeout(int readTimeout) {
    httpClient = httpClient.newBuilder().readTimeout(readTimeout, TimeUnit.MILLISECONDS).build();
    return this;
  }

  public ApiClient setWriteTimeout(int writeTimeout) {
    httpClient = httpClient.newBuilder().writeTimeout(writeTimeout, TimeUnit.MILLISECONDS).build();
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
  public <T> T get(String path, Map<String, Object> query, String machineData, Type returnType) throws ApiException {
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
    if (machineData != null) {
      request.header(MACHINE_DATA_HEADER, machineData);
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
