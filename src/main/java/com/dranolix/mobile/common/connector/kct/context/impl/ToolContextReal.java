/*
 * Fetches a tool's accessories and feature status from the KCT server. Both fetches follow the
 * same steps: reject a null tool or tool id without a network call, and build the URL for the
 * current apiType with the tool id in place of the XTOOLID marker. They then require and resolve a
 * bearer token, send a synchronous GET, and check the reply first with checkHttpResponse and then
 * with checkJsonResponse. Only after both checks pass is the context cache invalidated and the
 * JSON parsed. Token problems surface as KctUserException; every other failure becomes the
 * matching KctToolException, either the accessories error or the feature-status read error.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.accessory.AccessoryParser;
import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFeaturesStatus;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Class for real methods to support {@link com.dranolix.mobile.common.connector.kct.tool.Tool} features.
 *
 */
public class ToolContextReal extends ToolContextBase {

    /**
     * Base constructor.
     * @param api {@link KctApiType} current KCT API call type.
     */
    protected ToolContextReal(final KctApiType api) {
        super(api);
    }

    @Override
    public List<Accessory> getToolAccesories(final ToolModelView toolModelView) throws KctToolException, KctUserException {
        // A null view, or a view without a tool, gives an empty list rather than an error.
        if (toolModelView != null && toolModelView.getTool() != null) {
            return getToolAccesories(toolModelView.getTool());
        }
        else {
            return new ArrayList<>();
        }
    }

    @SuppressWarnings("null")
	@Override
    public List<Accessory> getToolAccesories(final Tool tool) throws KctUserException, KctToolException {

        // Without an id there is nothing to look up, so an empty list is returned without touching
        // the token or the network.
        if (tool == null || tool.getId() == null) {
            return new ArrayList<>();
        }

        KctLog.d(TAG, "getToolAccesories by tool id [" + tool.getId() + "]cached [" + isCached() + "]");

        // replaceAll reads XTOOLID as a regular expression, but with plain letters and a decimal
        // id such as 42 it works as a literal substitution, replacing every occurrence with 42.
        final String url = KctApi.getToolAccessoriesUrl(apiType).replaceAll("XTOOLID", Long.toString(tool.getId()));

        // A missing token fails fast, before the provider is asked for one.
        if (!existToken()) {
            throw KctUserException.missingUserToken;
        }

        // Token result types other than MISSING_TOKEN and NOT_AUTHORIZED reach the request branch
        // below.
        final TokenResult tokenResult = getTokenProvider().getToken();
        // dispatch token result
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "getToolAccesories: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "getToolAccesories: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }
        else {
            try {

                KctLog.d(TAG, "getToolAccesories url [" + url + "]");

                final String token = tokenResult.getToken();
                final OkHttpClient client = getHttpClient();

                final Request request = new Request.Builder()
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Content-Type", "application/json")
                        .get()
                        .url(url)
                        .build();

                // Blocks the calling thread until the server answers or an IOException is thrown.
                final Response response = client.newCall(request).execute();

                final KctResponse kctResponse = checkHttpResponse(response);

                if (kctResponse.getResponseType() != KctResponseType.OK) {
                    // The response is closed here because its body is not read on this path; on
                    // the OK path, string() reads the body and closes it.
                    response.close();
                    throw KctToolException.getToolAccessoriesError.setKctResponse(kctResponse);
                }
                else {
                    final String json = response.body().string();

                    if (json == null) {
                        throw KctToolException.getToolAccessoriesError;
                    }

                    KctLog.d(TAG, "getToolAccesories response:\n" + json);

                    // The HTTP status alone is not trusted: an error reported inside the JSON body
                    // is carried on the thrown exception.
                    final KctResponse jsonKctResponse = checkJsonResponse(json);
                    if (jsonKctResponse.getResponseType() != KctResponseType.OK) {
                        throw KctToolException.getToolAccessoriesError.setKctResponse(jsonKctResponse);
                    }
                    else {
                        // The cache is cleared only after a fully successful reply, so a failed
                        // call leaves cached data in place.
                        invalidateCache();
                        final List<Accessory> responseList = AccessoryParser.getAccessories(json);
                        // A null parse result becomes an empty list, so a successful call of this
                        // overload never returns null.
                        return responseList != null ? responseList : new ArrayList<>();
                    }
                }
            } catch (final IOException | KctException e) {
                // Transport and KctException failures are folded into the accessories error,
                // keeping only their message.
                e.printStackTrace();
                throw KctToolException.getToolAccessoriesError.setExceptionDetails(e.getMessage());
            }

        }
    }

    @Override
    public ToolFeaturesStatus getToolFeaturesStatus(final Tool tool) throws KctUserException, KctToolException {

        // Unlike the accessories call, a null tool or missing id gives null, not an empty result.
        if (tool == null || tool.getId() == null) {
            return null;
        }

        KctLog.d(TAG, "getToolFeaturesStatus by tool id [" + tool.getId() + "]cached [" + isCached() + "]");

        // Uses the same XTOOLID substitution as the accessories URL, on the feature-status
        // endpoint.
        final String url = KctApi.getToolFeaturesStatus(apiType).replaceAll("XTOOLID", Long.toString(tool.getId()));

        if (!existToken()) {
            throw KctUserException.missingUserToken;
        }

        final TokenResult tokenResult = getTokenProvider().getToken();
        // dispatch token result
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "getToolFeaturesStatus: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "getToolFeaturesStatus: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }
        else {
            try {

                KctLog.d(TAG, "getToolFeaturesStatus url [" + url + "]");

                final String token = tokenResult.getToken();
                final OkHttpClient client = getHttpClient();

                final Request request = new Request.Builder()
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Content-Type", "application/json")
                        .get()
                        .url(url)
                        .build();

                final Response response = client.newCall(request).execute();

                final KctResponse kctResponse = checkHttpResponse(response);

                if (kctResponse.getResponseType() != KctResponseType.OK) {
                    // On a non-OK HTTP reply the body is never read, so the response is closed
                    // before the read error carrying that reply is thrown.
                    response.close();
                    throw KctToolException.getReadToolFeaturesStatusError.setKctResponse(kctResponse);
                }
                else {
                    final String json = response.body().string();

                    if (json == null) {
                        throw KctToolException.getReadToolFeaturesStatusError;
                    }

                    KctLog.d(TAG, "getToolFeaturesStatus response:\n" + json);

                    final KctResponse jsonKctResponse = checkJsonResponse(json);
                    if (jsonKctResponse.getResponseType() != KctResponseType.OK) {
                        throw KctToolException.getReadToolFeaturesStatusError.setKctResponse(jsonKctResponse);
                    }
                    else {
                        // As with accessories, the cache is invalidated only after both checks
                        // pass; whatever ToolParser builds from the body is returned unchanged.
                        invalidateCache();
                        return ToolParser.getToolFeaturesStatus(json);
                    }
                }
            } catch (final IOException | KctException e) {
                e.printStackTrace();
                // IOException and KctException failures become the feature-status read error,
                // keeping only their message.
                throw KctToolException.getReadToolFeaturesStatusError.setExceptionDetails(e.getMessage());
            }

        }
    }

}
