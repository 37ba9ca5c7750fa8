/*
 * Base for HTTP services addressed by a base path. isAvailable and getInfo append actuator paths
 * to that base. getInfo sends the access token as a bearer header through a Firebase-monitored
 * OkHttp call, checks the status and parses the body into a WsInfoBean. checkHttpResponse turns
 * 401, 403 and 404 into exceptions, and getHttpClient is the hook that supplies the client.
 * destroy clears the base path and token.
 */
package com.dranolix.remote.service;

import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.info.WsInfoBean;
import com.dranolix.remote.service.info.WsInfoParser;
import com.dranolix.remote.service.util.ServiceUtil;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class WsServiceBase extends RemoteServiceBase implements WsService, Logable {

    /**
     * Resource paths are appended with no separator handling, so a base path X gives
     * X/actuator/health.
     */
    private String basePath;

    /**
     * Null until setAccessToken is called; string concatenation then sends the header value as
     * Bearer null.
     */
    private String accessToken;

    /**
     * Values in milliseconds: 180 seconds for read and connect, 60 seconds for write.
     */
    protected static final int READ_TIME_OUT = 180 * 1000;
    protected static final int CONNECTION_TIME_OUT = 180 * 1000;
    protected static final int WRITE_TIME_OUT = 60 * 1000;

    protected WsServiceBase(String basePath, Logable logger) {
        super(logger);
        this.basePath = basePath;
    }

    protected String getBasePath() {
        return basePath;
    }

    @Override
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void destroy() {
        this.basePath = null;
        this.accessToken = null;
    }

    @Override
    public boolean isAvailable() throws RemoteWsServiceException {
        // After destroy the base path is null, so this reports unavailable without any network
        // call.
        if (basePath == null)
            return false;

        String resource = "/actuator/health";
        String fullResource = basePath + resource;
        return ServiceUtil.isWsServiceAvailable(fullResource, accessToken);
    }

    @Override
    public WsInfoBean getInfo() throws RemoteWsServiceException {
        String resource = "/actuator/info";
        String fullResource = basePath + resource;

        WsInfoBean info = null;

        try {
            logDebug(getTAG(), "getInfo url: " + fullResource);

            OkHttpClient client = getHttpClient();

            // Try-with-resources closes the response, also when checkHttpResponse throws.
            try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(new Request.Builder()
                    .addHeader("Authorization", "Bearer " + accessToken)
                    .get()
                    .url(fullResource)
                    .build()))) {

                // Only 401, 403 and 404 throw here; any other status, including other errors,
                // falls through and its body is parsed.
                checkHttpResponse(response);

                String responseBody = response.body().string();

                logDebug(getTAG(), "getInfo response: " + responseBody);

                info = WsInfoParser.parse(responseBody);

                if (info != null) {
                    logDebug(getTAG(), "info: " + info.toString());
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return info;
    }

    protected void checkHttpResponse(Response response) throws RemoteWsServiceException {
        int ret = response.code();

        if (ret == HTTP_UNAUTHORIZED) {
            // readBody consumes the body for the log line, which does no harm because an exception
            // is always thrown next.
            KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + readBody(response));
            throw RemoteWsServiceException.requestServiceUnauthorizedError
                    .setExceptionDetails(response.code(), null, null, response.code() + "");
        } else if (ret == HTTP_FORBIDDEN) {
            KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + readBody(response));
            throw RemoteWsServiceException.requestServiceForbiddenError
                    .setExceptionDetails(response.code(), null, null, response.code() + "");
        } else if (ret == HTTP_NOT_FOUND) {
            KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + readBody(response));
            throw RemoteWsServiceException.requestServiceNotFoundError
                    .setExceptionDetails(response.code(), null, null, response.code() + "");
        }
    }

    /**
     * Builds a new default client on every call; subclasses may override this to configure the
     * client.
     */
    protected OkHttpClient getHttpClient() {
        return new OkHttpClient();
    }

    /**
     * Returns the exception text in place of the body, so a failed read never breaks the log line.
     */
    private String readBody(Response response) {
        try {
            return response.body().string();
        } catch (IOException e) {
            return e.toString();
        }
    }

}
