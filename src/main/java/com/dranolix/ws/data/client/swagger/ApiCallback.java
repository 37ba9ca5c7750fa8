/*
 * Receives the outcome of an API call, either a result or an ApiException, each with its status
 * code and response headers, plus upload and download progress reports.
 */
package com.dranolix.ws.data.client.swagger;

import java.util.List;
import java.util.Map;

public abstract interface ApiCallback<T>
{
  public abstract void onFailure(ApiException exception, int statusCode, Map<String, List<String>> responseHeaders);
  
  public abstract void onSuccess(T result, int statusCode, Map<String, List<String>> responseHeaders);
  
  public abstract void onUploadProgress(long bytesWritten, long contentLength, boolean done);
  
  public abstract void onDownloadProgress(long bytesRead, long contentLength, boolean done);
}
