/*
 * Common state and HTTP plumbing for KCT contexts: it holds the API type, token and header
 * providers, a cached flag and an optional agent interceptor, set by callers after construction.
 * Subclasses build requests, send them through getHttpClient, and classify replies in two stages:
 * checkHttpResponse on the status code, then checkJsonResponse on the body. A 401 status
 * invalidates the provider's token and the cache before throwing, and cache invalidation logs and
 * then delegates to the subclass hook.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctAgentInterceptor;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.context.KctContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctResponseException;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseParser;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class KctContextBase implements KctContext {

    protected KctApiType apiType = null;
    private TokenProvider tokenProvider = null;
    private HeaderProvider headerProvider = null;
    /**
     * Read only through isCached(); the feature lookups only log it.
     */
    private boolean cached = false;
    private KctAgentInterceptor agentInterceptor;
    /**
     * These timeouts are in minutes (see getHttpClient): 1 to connect, 2 to read and 2 to write.
     */
    private static final int CONNECTION_TIME_OUT = 1;
    private static final int READ_TIME_OUT = 2;
    private static final int WRITE_TIME_OUT = 2;

    protected KctContextBase(KctApiType apiType) {
        this.apiType = apiType;
    }

    protected abstract void invalidateCacheSpecific();
    protected abstract String getTAG();

    @Override
    public void setTokenProvider(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public void setHeaderProvider(HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    protected HeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    @Override
    public void setCached(boolean cached) {
        this.cached = cached;
    }

    protected boolean isCached() {
        return cached;
    }

    protected TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    /**
     * Returns false when no provider is set, so callers can test this before calling
     * getTokenProvider().
     */
    protected boolean existToken() {
        if(getTokenProvider()==null) {
            return false;
        }

        return getTokenProvider().existToken();
    }

    /**
     * Maps the status code to a KctResponse: 200 to OK, 404 to NOT_FOUND, 403 to FORBIDDEN,
     * KeyComparativeResponse.HTTP_UNPROCESSABLE_ENTITY to TOKEN_CONFIRM and 401 to NOT_AUTHORIZED,
     * with any other status returned as OK. Only NOT_AUTHORIZED leads to an exception; the others
     * are returned for the caller to act on.
     */
    protected KctResponse checkHttpResponse(Response response) throws KctException {
        KctResponse kctResponse;

        switch (response.code()) {

            case HttpURLConnection.HTTP_OK:
                kctResponse = new KctResponse(KctResponseType.OK);
                break;


            case HttpURLConnection.HTTP_NOT_FOUND:
                KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + response.body().toString());
                kctResponse = new KctResponse(KctResponseType.NOT_FOUND);
                break;

            case HttpURLConnection.HTTP_FORBIDDEN:
                KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + response.body().toString());
                kctResponse = new KctResponse(KctResponseType.FORBIDDEN);
                break;

            case KeyComparativeResponse.HTTP_UNPROCESSABLE_ENTITY:
                KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + response.body().toString());
                kctResponse = new KctResponse(KctResponseType.TOKEN_CONFIRM);
                break;

            case HttpURLConnection.HTTP_UNAUTHORIZED:
                KctLog.d(getTAG(), "KctResponse ResponseCode: HTTPCODE=" + response.code() + " BODY=" + response.body().toString());

                // Runs before the result is built, so the token and cached data are cleared even
                // though the caller only sees the exception.
                invalidateToken();

                kctResponse = new KctResponse(KctResponseType.NOT_AUTHORIZED);
                break;

            default:
                kctResponse = new KctResponse(KctResponseType.OK);
        }

        // The response is closed here because the throw ends the caller's reading of it; the
        // exception carries the NOT_AUTHORIZED response.
        if(kctResponse.getResponseType() == KctResponseType.NOT_AUTHORIZED){
            response.close();
            throw KctResponseException.responseError.setKctResponse(kctResponse);
        }
        return kctResponse;
    }

    /**
     * A null or empty body gives EMPTY_RESPONSE; otherwise KctResponseParser decides whether the
     * text is an error payload, whose parsed response is returned, or OK.
     */
    protected KctResponse checkJsonResponse(String strResponse) {

        KctResponse kctResponse;

        if((strResponse==null) || (strResponse.isEmpty())) {
            return new KctResponse(KctResponseType.EMPTY_RESPONSE);
        }

        if(KctResponseParser.isErrorResponse(strResponse)) {

            kctResponse = KctResponseParser.parseErrorResponse(strResponse);

        } else {

            kctResponse = new KctResponse(KctResponseType.OK);
        }

        return kctResponse;
    }

    /**
     * Clears the provider's token and then the context cache; a token provider must have been set.
     */
    protected void invalidateToken() {
        KctLog.d(getTAG(), "invalidateToken");
        tokenProvider.invalidateToken();
        invalidateCache();
    }

    @Override
    public void invalidateCache() {
        KctLog.d(getTAG(), "invalidateCache");
        invalidateCacheSpecific();
    }

    /**
     * Builds a new client on every call, so an interceptor set later applies to the next request;
     * both branches use the same timeouts and differ only in adding the interceptor.
     */
    protected OkHttpClient getHttpClient() {
        if(agentInterceptor!=null) {
            return new OkHttpClient.Builder()
                    .addInterceptor(agentInterceptor)
                    .connectTimeout(CONNECTION_TIME_OUT, TimeUnit.MINUTES)
                    .writeTimeout(WRITE_TIME_OUT, TimeUnit.MINUTES)
                    .readTimeout(READ_TIME_OUT, TimeUnit.MINUTES)
                    .build();
        } else {
            return new OkHttpClient.Builder()
                    .connectTimeout(CONNECTION_TIME_OUT, TimeUnit.MINUTES)
                    .writeTimeout(WRITE_TIME_OUT, TimeUnit.MINUTES)
                    .readTimeout(READ_TIME_OUT, TimeUnit.MINUTES)
                    .build();
        }
    }

    @Override
    public void setAgentInterceptor(KctAgentInterceptor agentInterceptor) {
        this.agentInterceptor = agentInterceptor;
    }
}
