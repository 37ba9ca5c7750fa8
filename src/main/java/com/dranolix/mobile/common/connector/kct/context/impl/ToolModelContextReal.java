/*
 * Fetches the full tool-model list from the KCT API with the user's bearer token and keeps it as
 * the current list held by ToolModelContextBase. A call first requires a token, then reuses a
 * non-empty stored list. Only otherwise does it send a GET, check the HTTP result with
 * checkHttpResponse and parse the body with ToolModelParser. I/O and JSON failures clear the
 * stored list before they are rethrown as a tool-model error.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolModelsException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModelParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

public class ToolModelContextReal extends ToolModelContextBase {

	/**
	 * Sent as the Range header on every list request.
	 */
	private static final String FILTER_RANGE = "items=fetch_all";

	protected ToolModelContextReal(KctApiType apiType) {
		super(apiType);
	}

	@Override
	public List<ToolModel> getAllToolModels() throws KctException {
		KctLog.d("ToolModelContext", "getAllToolModels cached[" + isCached() + "]");
		List<ToolModel> toolModels = new ArrayList<>();
		// Without a token the stored list is cleared as well, so models fetched for an earlier
		// token do not stay in use.
		if (!existToken()) {
			invalidateCurrentToolModels();
			throw KctUserException.missingUserToken;
		}
		// A stored list that is empty counts as no cache, so an empty server answer is fetched
		// again on the next call.
		if (getCurrentToolModels() != null && getCurrentToolModels().size() > 0)
			return getCurrentToolModels();
		try {
			String url = KctApi.getToolModelListUrl(apiType);
			// These extra query parameters are joined with "&", so they follow a query string the
			// base URL already carries.
			url += "&with_versions=true&with_kol=true";
			KctLog.d("ToolModelContext", "url: " + url);
			String accessToken = getTokenProvider().getToken().getToken();
			OkHttpClient httpClient = new OkHttpClient();
			Response response = httpClient.newCall(new Request.Builder().addHeader("Authorization", "Bearer " + accessToken).addHeader("Content-Type", "application/json").addHeader("Range", FILTER_RANGE).url(url).build()).execute();
			KctResponse httpResponse = checkHttpResponse(response);
			if (httpResponse.getResponseType() != KctResponseType.OK) {
				response.close();
				throw KctToolModelsException.getToolModelsError.setKctResponse(httpResponse);
			} else if (response.isSuccessful()) {
				ResponseBody responseBody = response.body();
				// A null body leaves toolModels as the empty list created above, and that empty
				// list is then stored and returned.
				if (responseBody != null) {
					String jsonString = responseBody.string();
					toolModels = ToolModelParser.getToolModelsFromJSON(jsonString);
				}
			} else {
				throw KctToolModelsException.getToolModelsError;
			}
			this.setCurrentToolModels(toolModels);

			return toolModels;
		} catch (IOException | JSONException e) {
			invalidateCurrentToolModels();
			e.printStackTrace();
			throw KctToolModelsException.getToolModelsError.setExceptionDetails(e.getMessage());
		}
	}
}
