package com.dranolix.ws.cam.client.swagger;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP client of the CAM service: OkHttp for the calls, Gson for the JSON bodies. Every call
 * carries the bearer token and the default headers.
 */
public class ApiClient {

  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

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

  /**
   * POSTs body as JSON to basePath + path and reads the JSON answer as returnType. Any status
   * outside 2xx, a failed connection or an unreadable answer gives an ApiException; a failed
   * connection keeps its IOException as the cause.
   */
  public <T> T post(String path, Object body, Type returnType) throws ApiException {
    Request.Builder request = new Request.Builder().url(basePath + path)
        .post(RequestBody.create(gson.toJson(body), JSON));
    for (Map.Entry<String, String> header : defaultHeaderMap.entrySet()) {
      request.header(header.getKey(), header.getValue());
    }
    if (accessToken != null) {
      request.header("Authorization", "Bearer " + accessToken);
    }
    try (Response response = httpClient.newCall(request.build()).execute()) {
      ResponseBody responseBody = response.body();
      String text = responseBody != null ? responseBody.string() : null;
      if (!response.isSuccessful()) {
        throw new ApiException(response.message(), response.code(), response.headers().toMultimap(), text);
      }
      if (text == null || text.isEmpty()) {
        return null;
      }
      return gson.fromJson(text, returnType);
    } catch (IOException | JsonParseException | IllegalArgumentException e) {
      throw new ApiException(e);
    }
  }
}
