/*
 * Talks to the KCT statistics endpoints over OkHttp with the user's bearer token. A GET reads a
 * tool's statistics and feeds the same JSON to the KOL, crack and precoding parsers, and a POST
 * sends KOL statistics for a tool. Both paths put the tool id into the "XTOOLID" placeholder of
 * the URL. They then require an existing token whose result is neither MISSING_TOKEN nor
 * NOT_AUTHORIZED before any request is made. Answers go through the inherited checkHttpResponse,
 * the GET path also through checkJsonResponse, and I/O failures are rewrapped as the matching
 * statistics error.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolStatisticsException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolCrackStatistics;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolCrackStatisticsParser;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsAdapter;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsParser;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolPrecodingStatistics;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolPrecodingStatisticsParser;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ToolStatisticsContextReal extends ToolStatisticsContextBase {

    protected ToolStatisticsContextReal(KctApiType apiType) {
        super(apiType);
    }

    /**
     * The class holds no fields of its own, so there is nothing extra to clear.
     */
    @Override
    protected void invalidateCacheSpecific() {
        // NOTHING

    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected ToolStatistics getToolStatisticsSpecific(Tool tool) throws KctException {
        KctLog.d(TAG, "getToolStatistics by tool with id [" + tool.getId() + "]cached [" + isCached() + "]");
        // For example, a tool with id 42 has every "XTOOLID" in the template replaced by "42";
        // replaceAll reads the pattern as a regex, which here matches only that literal text.
        String url = KctApi.getToolStatisticsUrl(apiType).replaceAll("XTOOLID", Long.toString(tool.getId()));

        // These token checks throw user errors before the try, so they reach the caller as they
        // are, not wrapped as statistics errors.
        if (!existToken())
            throw KctUserException.missingUserToken;
        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "getTool: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        } else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "getTool: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }
        try {
            KctLog.d(TAG, "getToolStatistics url [" + url + "]");
            String accessToken = tokenResult.getToken();
            OkHttpClient httpClient = getHttpClient();
            Response response = httpClient.newCall(new Request.Builder()
                    .addHeader("Authorization", "Bearer " + accessToken)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build())
                    .execute();
            KctResponse checkHttp = checkHttpResponse(response);
            // A failed HTTP check closes the response before throwing, since the body is never
            // read on that path.
            if (checkHttp.getResponseType() != KctResponseType.OK) {
                response.close();
                throw KctToolStatisticsException.getToolStatisticsError.setKctResponse(checkHttp);
            }
            // OkHttp's string() reads and closes the body, so it is read once and the same text
            // feeds every check and parser below.
            String jsonString = response.body().string();
            if (jsonString == null) {
                throw KctToolStatisticsException.getToolStatisticsError;
            }
            KctLog.d(TAG, "getToolKolStatistics response:\n" + jsonString);
            // A second check runs on the JSON text itself, after the HTTP status has already
            // passed.
            KctResponse checkJson = checkJsonResponse(jsonString);
            if (checkJson.getResponseType() != KctResponseType.OK) {
                throw KctToolStatisticsException.getToolStatisticsError.setKctResponse(checkJson);
            }
            // The cache is invalidated only after both checks pass, just before parsing.
            this.invalidateCache();
            // Each parser receives the whole response string, and the three results fill one
            // ToolStatistics.
            List<ToolKolStatisticItem> kolStatistics = ToolKolStatisticsParser.parse(jsonString);
            List<ToolCrackStatistics> crackStatistics = ToolCrackStatisticsParser.parse(jsonString);
            List<ToolPrecodingStatistics> precodingStatistics = ToolPrecodingStatisticsParser.parse(jsonString);
            ToolStatistics statistics = new ToolStatistics();
            statistics.setKolStatistics(kolStatistics);
            statistics.setCrackStatistics(crackStatistics);
            statistics.setPrecodingStatistics(precodingStatistics);
            return statistics;
        } catch (IOException e) {
            e.printStackTrace();
            throw KctToolStatisticsException.getToolStatisticsError.setExceptionDetails(e.getMessage());
        }
    }

    @Override
    protected KctResponse addKolToolStatistics(Long toolId, String macAddress, String hw, String fw, String app, List<ToolKolStatisticItem> kolStatistics)
            throws KctException {
        // A null id, null versions or a null or empty uid are rejected before any token or network
        // work; empty version strings are still allowed.
        if (toolId == null || macAddress == null || macAddress.isEmpty() || hw == null || fw == null || app == null) {
            KctLog.d(TAG, "addKolToolStatistics NULL parameters");
            throw KctToolStatisticsException.addKolToolStatisticsError;
        }
        // The timestamp is taken once, in milliseconds since the epoch, and goes both into the log
        // and into the JSON body.
        long timestamp = System.currentTimeMillis();
        KctLog.d(TAG, "addKolToolStatistics toolId [" + toolId + "] timestamp [" + timestamp + "] mac [" + macAddress + "] swVersion [" + hw + "] dbVersion [" + fw + "] cncVersion [" + app + " ] cached [" + isCached()
                + "]");
        // The same placeholder substitution as for reading statistics, here using the boxed id's
        // text.
        String url = KctApi.getAddKolToolStatistics(apiType).replaceAll("XTOOLID", toolId.toString());
        // Token errors thrown here sit outside the try, so they propagate unwrapped.
        if (!existToken())
            throw KctUserException.missingUserToken;
        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "addKolToolStatistics: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        } else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "addKolToolStatistics: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }
        try {
            KctLog.d(TAG, "burn url [" + url + "]");
            String accessToken = tokenResult.getToken();
            OkHttpClient httpClient = getHttpClient();
            // The adapter builds the POST body from the uid, the timestamp, the three version
            // strings and the item list.
            JSONObject statisticsJson = ToolKolStatisticsAdapter.adapt(macAddress, timestamp, hw, fw, app, kolStatistics);
            if (statisticsJson == null)
                throw KctToolStatisticsException.addKolToolStatisticsError;
            String jsonString = statisticsJson.toString();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            Response response = httpClient.newCall(new Request.Builder()
                    .addHeader("Authorization", "Bearer " + accessToken)
                    .addHeader("Content-Type", "application/json")
                    .post(body)
                    .url(url)
                    .build())
                    .execute();
            KctResponse checkHttp;
            // The response is closed in finally whether or not checkHttpResponse throws, since
            // this path never reads the body.
            try {
                checkHttp = checkHttpResponse(response);
            } finally {
                response.close();
            }
            // A non-OK check result is returned to the caller, not thrown.
            return checkHttp;
        } catch (IOException | KctException e) {
            e.printStackTrace();
            throw KctToolStatisticsException.addKolToolStatisticsError.setExceptionDetails(e.getMessage());
        }
    }

}
