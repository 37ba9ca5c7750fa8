/*
 * Fetches a tool's feature groups or features from the KCT server over HTTP and can narrow them by
 * visibility. Each call validates the tool, fills the API type's URL template, checks the token
 * from the token provider, sends an authorized GET through the base class's client, and passes the
 * reply through the base class's HTTP and JSON checks before parsing. The two methods run the same
 * sequence and differ only in URL, parser and error instance; IOException or KctException inside
 * the request is rethrown as that error with the message attached.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupParser;
import com.dranolix.mobile.common.connector.kct.feature.FeatureParser;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class FeatureContextReal extends FeatureContextBase {

    /**
     * Sent as the Range header on every request made by this class.
     */
    private static final String FILTER_RANGE = "items=fetch_all";

    protected FeatureContextReal(KctApiType apiType) {
        super(apiType);
    }

    @Override
    protected void invalidateCacheSpecific() {
    }

    @Override
    public List<FeatureGroup> getFeatureGroups(Tool tool, FeatureGroupFilter filter) throws KctFeatureException, KctUserException {

        // A null tool or tool id is rejected before any token or network work, so no request is
        // made for it.
        if (tool == null) {

            KctLog.d(TAG, "getFeatureGroups tool is NULL");
            throw KctFeatureException.getFeatureGroupsError;
        }

        Long toolId=tool.getId();

        if (toolId == null) {

            KctLog.d(TAG, "getFeatureGroups tool id is NULL");
            throw KctFeatureException.getFeatureGroupsError;
        }

        KctLog.d(TAG, "getFeatureGroups by tool id [" + toolId + "]cached [" + isCached() + "]");

        String strUrl = KctApi.getToolFeatureGroupsListUrl(apiType);

        // Every occurrence of XTOOLID in the template becomes the id's decimal text, e.g. "42" for
        // tool id 42; the pattern contains no regex metacharacters, so replaceAll acts as a plain
        // replace.
        strUrl = strUrl.replaceAll("XTOOLID", Long.toString(toolId));

        // The filter text is appended after substitution with no separator added, so getFilter()
        // must return text that already fits at the end of the URL.
        if(filter!=null) {
            strUrl += filter.getFilter();
        }

        // existToken() is false both when no provider is set and when the provider reports no
        // token; checking it first keeps getTokenProvider().getToken() from running on a null
        // provider.
        if(!existToken()) {
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();

        // Even with a token present, the provider's result can still be MISSING_TOKEN or
        // NOT_AUTHORIZED, and each maps to its own user exception.
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "getFeatureGroups: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "getFeatureGroups: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        Response response = null;

        try {

            KctLog.d(TAG, "getFeatureGroups url [" + strUrl + "]");

            String strToken = tokenResult.getToken();

            Request request = new Request
                    .Builder()
                    .addHeader("Authorization", "Bearer " + strToken)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Range", FILTER_RANGE)
                    .get()
                    .url(strUrl)
                    .build();

            // getHttpClient builds a new client for this call, including the agent interceptor if
            // one was set.
            response = getHttpClient().newCall(request).execute();

            // Check http response
            KctResponse kctResponse = checkHttpResponse(response);

            // A 401 never reaches this test, because checkHttpResponse invalidates the token,
            // closes the response and throws; NOT_FOUND, FORBIDDEN and TOKEN_CONFIRM are attached
            // to the thrown error here.
            if (kctResponse.getResponseType() != KctResponseType.OK){
                throw KctFeatureException.getFeatureGroupsError.setKctResponse(kctResponse);
            }

            String strServerResponse = response.body().string();

            if (strServerResponse == null) {
                throw KctFeatureException.getFeatureGroupsError;
            }

            KctLog.d(TAG, "getFeatureGroups response:\n" + strServerResponse);

            // Check KCT json response
            kctResponse = checkJsonResponse(strServerResponse);

            // A body the KCT parser marks as an error, or an empty body reported as
            // EMPTY_RESPONSE, stops here with that response attached.
            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctFeatureException.getFeatureGroupsError.setKctResponse(kctResponse);
            }

            List<FeatureGroup> listFeatureGroup= FeatureGroupParser.getFeatureGroups(strServerResponse);

            // With no filter, or a filter with no visibility set, the parsed list is returned as
            // is.
            if (filter == null || filter.getVisible() == null) {
                return listFeatureGroup;
            }

            // Otherwise keeps only groups whose code visibility equals the requested one; e.g.
            // visibilities true, false, true with filter visible = true give a list of two.
            List<FeatureGroup> listFeatureGroupReturn = new ArrayList<>();

            for (FeatureGroup fg : listFeatureGroup) {
                if (fg.getFeatureGroupCode().isVisible() == filter.getVisible()) {
                    listFeatureGroupReturn.add(fg);
                }
            }

            return listFeatureGroupReturn;

        } catch (IOException | KctException e) {
            // IOException from the call or the body read, and KctException from the status check,
            // end up as getFeatureGroupsError carrying the original message.
            e.printStackTrace();
            throw KctFeatureException.getFeatureGroupsError.setExceptionDetails(e.getMessage());
        } finally {
            // Releases the response on every exit path, returns and thrown errors alike.
            if (response != null) {
                response.close();
            }
        }
    }

    @Override
    public List<Feature> getFeatures(Tool tool, FeatureFilter filter) throws KctFeatureException, KctUserException {

        // Same sequence as getFeatureGroups, but with the features URL, FeatureParser and
        // getFeatursError as the error instance.
        if (tool == null) {

            KctLog.d(TAG, "getFeatures tool is NULL");
            throw KctFeatureException.getFeatursError;
        }

        Long toolId=tool.getId();

        if (toolId == null) {

            KctLog.d(TAG, "getFeatures tool id is NULL");
            throw KctFeatureException.getFeatursError;
        }

        KctLog.d(TAG, "getFeatures by tool id [" + toolId + "]cached [" + isCached() + "]");

        String strUrl = KctApi.getToolFeaturesListUrl(apiType);

        strUrl = strUrl.replaceAll("XTOOLID", Long.toString(toolId));

        if(filter!=null) {
            strUrl += filter.getFilter();
        }

        if(!existToken()) {
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "getFeatures: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "getFeatures: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        Response response = null;

        try {

            KctLog.d(TAG, "getFeatures url [" + strUrl + "]");

            String strToken = tokenResult.getToken();

            Request request = new Request
                    .Builder()
                    .addHeader("Authorization", "Bearer " + strToken)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Range", FILTER_RANGE)
                    .get()
                    .url(strUrl)
                    .build();

            response = getHttpClient().newCall(request).execute();

            // Check http response
            KctResponse kctResponse = checkHttpResponse(response);

            if (kctResponse.getResponseType() != KctResponseType.OK){
                throw KctFeatureException.getFeatursError.setKctResponse(kctResponse);
            }

            String strServerResponse = response.body().string();

            if (strServerResponse == null) {
                throw KctFeatureException.getFeatursError;
            }

            KctLog.d(TAG, "getFeatures response:\n" + strServerResponse);

            // Check KCT json response
            kctResponse = checkJsonResponse(strServerResponse);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctFeatureException.getFeatursError.setKctResponse(kctResponse);
            }

            List<Feature> listFeature= FeatureParser.getFeatures(strServerResponse);

            if (filter == null || filter.getVisible() == null) {
                return listFeature;
            }

            List<Feature> listFeatureReturn = new ArrayList<>();

            for (Feature f : listFeature) {
                // Keeps only features whose code visibility matches the filter's value.
                if (f.getFeatureCode().isVisible() == filter.getVisible()) {
                    listFeatureReturn.add(f);
                }
            }

            return listFeatureReturn;

        } catch (IOException | KctException e) {
            e.printStackTrace();
            throw KctFeatureException.getFeatursError.setExceptionDetails(e.getMessage());
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
