/*
 * Fetches the wholesaler linked to a tool from a remote endpoint, sending the user's bearer token
 * and parsing the JSON reply. The ToolModelView overload unwraps its tool and hands it to the Tool
 * overload. That overload checks its input, builds the URL from the API type, checks the token,
 * then runs a blocking OkHttp GET. The HTTP status and then the JSON status are checked through
 * the base class. NOT_FOUND yields null, and any other non-OK status throws the shared wholesaler
 * error carrying that response. Caching is reported as off.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctWholesalerException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;
import com.dranolix.mobile.common.connector.kct.wholesaler.WholesalerParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * KCT Wholesaler Context real implementation
 * 
 */
public class WholesalerContextReal extends WholesalerContextBase {

	protected WholesalerContextReal(KctApiType apiType) {
		super(apiType);
	}

	@Override
	public Wholesaler getWholesaler(Tool tool) throws KctException {
		Wholesaler ret = null;
		// A null tool, or a tool with no wholesaler code, gives null without any network call.
		if (tool == null) {
			return ret;
		}
		if (!tool.hasWholesalerCode()) {
			return ret;
		}
		KctLog.d("WholesalerContext", "getWholesaler by id [" + tool.getId() + "]cached ["
				+ isCached() + "]");
		// The URL template holds the placeholder XTOOLID; for tool id 42, every occurrence becomes
		// "42".
		String urlComposed = KctApi.getToolWholesalerUrl(apiType);
		urlComposed = urlComposed.replaceAll("XTOOLID",
				Long.toString(tool.getId()));
		// Checked before the provider is asked, so a missing token fails at once as
		// missingUserToken.
		if (!existToken()) {
			throw KctUserException.missingUserToken;
		}
		TokenResult tokenResult = getTokenProvider().getToken();
		// Only MISSING_TOKEN and NOT_AUTHORIZED stop the call here; any other result type goes on
		// to use the token.
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("WholesalerContext", "getWholesaler: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		} else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("WholesalerContext", "getWholesaler: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}
		try {
			KctLog.d("WholesalerContext", "getWholesaler url [" + urlComposed + "]");
			String accessToken = tokenResult.getToken();
			Request.Builder builder = new Request.Builder()
					.addHeader("Authorization", "Bearer " + accessToken)
					.addHeader("Content-Type", "application/json").get()
					.url(urlComposed);
			Call call = getHttpClient().newCall(builder.build());
			// execute() is synchronous and blocks the calling thread until the reply arrives or an
			// IOException is thrown.
			Response response = call.execute();
			KctResponse responseHttp = checkHttpResponse(response);
			// The body is never read on these two early exits, so the response is closed by hand;
			// NOT_FOUND means no wholesaler and is answered with null, not an error.
			if (responseHttp.getResponseType() == KctResponseType.NOT_FOUND) {
				response.close();
				return null;
			} else if (responseHttp.getResponseType() != KctResponseType.OK) {
				response.close();
				throw KctWholesalerException.getWholesalerError
						.setKctResponse(responseHttp);
			}
			// string() reads the whole body into memory and closes it.
			String json = response.body().string();
			if (json == null) {
				throw KctWholesalerException.getWholesalerError;
			}
			KctLog.d("WholesalerContext", "getWholesaler response:\n" + json);
			// An OK HTTP status is followed by a second check of the status carried inside the
			// JSON payload.
			KctResponse responseJson = checkJsonResponse(json);
			if (responseJson.getResponseType() != KctResponseType.OK) {
				throw KctWholesalerException.getWholesalerError
						.setKctResponse(responseJson);
			}
			invalidateCache();
			return WholesalerParser.getWholesaler(json);
		} catch (final IOException e) {
			e.printStackTrace();
			throw KctWholesalerException.getWholesalerError.setExceptionDetails(
					e.getMessage());
		}
	}

	@Override
	public Wholesaler getWholesaler(ToolModelView toolModelView)
			throws KctException {
		// A null view, or a view without a tool, gives null; otherwise the tool lookup decides.
		if (toolModelView == null || toolModelView.getTool() == null) {
			return null;
		}
		return getWholesaler(toolModelView.getTool());
	}

	@Override
	protected void invalidateCacheSpecific() {
	}

	@Override
	protected boolean isCached() {
		// Always false, so the debug log in getWholesaler(Tool) always shows cached [false].
		return false;
	}

}
