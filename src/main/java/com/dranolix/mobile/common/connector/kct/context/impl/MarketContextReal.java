/*
 * Builds token-carrying market page URLs and fetches the market product list for the current user.
 * The getMarketUrl overloads reduce tools, tool views, features and numeric ids to string ids.
 * Each overload ends in the four-string form, which puts the token, language and optional tool and
 * feature ids in the query string. getMarketProducts follows the token check, Bearer GET, HTTP
 * status check, JSON check and parse sequence, and hasMarketProducts turns its outcome into a yes
 * or no.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.context.MarketContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctMarketException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.market.MarketPosition;
import com.dranolix.mobile.common.connector.kct.market.MarketProduct;
import com.dranolix.mobile.common.connector.kct.market.MarketProductFilter;
import com.dranolix.mobile.common.connector.kct.market.MarketProductParser;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MarketContextReal extends KctContextBase implements MarketContext {
	protected static final String TAG = "MarketContext";
	/**
	 * Sent as the Range header with each product list request.
	 */
	private static final String FILTER_RANGE = "items=fetch_all";

	protected MarketContextReal(final KctApiType apiType) {
		super(apiType);
	}

	/**
	 * Goes through the Long overload, so Long.toString turns the tool's id into text.
	 */
	@Override
	public String getMarketUrl(MarketPosition marketPosition, String lang, Tool tool) {
		return getMarketUrl(marketPosition, lang, tool.getId());
	}

	@Override
	public String getMarketUrl(MarketPosition marketPosition, String lang, ToolModelView tool) {
		return getMarketUrl(marketPosition, lang, tool.getTool());
	}

	@Override
	public String getMarketUrl(MarketPosition marketPosition, String lang, ToolModelView tool, Feature feature) {
		return getMarketUrl(marketPosition, lang, tool.getTool(), feature);
	}

	/**
	 * Both ids must be non-null, because Long.toString unboxes them; unlike the String form, this
	 * one cannot leave out the feature id.
	 */
	@Override
	public String getMarketUrl(MarketPosition marketPosition, String lang, Long toolId, Long featureId) {
		return getMarketUrl(marketPosition, lang, Long.toString(toolId), Long.toString(featureId));
	}

	@Override
	public String getMarketUrl(MarketPosition marketPosition, String lang, Tool tool, Feature feature) {
		return getMarketUrl(marketPosition, lang, Long.toString(tool.getId()), Long.toString(feature.getFeature_id()));
	}

	@Override
	public String getMarketUrl(MarketPosition marketPosition, String lang, Long toolId) {
		return getMarketUrl(marketPosition, lang, Long.toString(toolId));
	}

	@Override
	public String getMarketUrl(MarketPosition marketPosition, String lang, String toolId) {
		// Passing null for the feature leaves feature_id out of the query.
		return getMarketUrl(marketPosition, lang, toolId, null);
	}

	@Override
	public String getMarketUrl(MarketPosition marketPosition, String lang, String toolId, String featureId) {
		// The token is read from the provider without the MISSING_TOKEN or NOT_AUTHORIZED checks,
		// and lang is inserted as given. For example, token T, lang en, tool 12 and feature 7 give
		// /show?authorization_token=T&lang=en&tool_id=12&feature_id=7, and the position's name
		// sits between the market base URL and this suffix.
		String urlSuffix = "/show?authorization_token=" + this.getTokenProvider().getToken().getToken() + "&lang=" + lang;

		if (toolId != null) {
			urlSuffix = urlSuffix + "&tool_id=" + toolId;
		}

		if (featureId != null) {
			urlSuffix = urlSuffix + "&feature_id=" + featureId;
		}

		String url = KctApi.getMarketUrl(apiType) + marketPosition.getName() + urlSuffix;
		// the full url carries the access token, so only its base is logged
		KctLog.d(getTAG(), "url: [" + KctApi.getMarketUrl(apiType) + marketPosition.getName() + "]");
		return url;
	}

	@Override
	public List<MarketProduct> getMarketProducts(MarketProductFilter filter) throws KctUserException, KctMarketException {
		// isCached() is only logged here; each call that has a token makes a request.
		KctLog.d(TAG, "getMarketProducts" + " cached [" + isCached() + "]"); // TODO implements cache

		String url = KctApi.getMarketProductsListUrl(apiType);
		// A null filter asks for the unfiltered list; any other filter's text is appended as it
		// is.
		if (filter != null) {
			url += filter.getFilter();
		}

		if (existToken()) {
			TokenResult tResult = getTokenProvider().getToken();
			if (tResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
				KctLog.d(TAG, "getMarketProducts: MISSING_TOKEN");
				throw KctUserException.missingUserToken;
			}
			if (tResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
				KctLog.d(TAG, "getMarketProducts: NOT_AUTHORIZED");
				throw KctUserException.userNotAuthorized;
			}

			try {
				KctLog.d(TAG, "getMarketProducts url [" + url + "]");
				String accessToken = tResult.getToken();

				Request.Builder builder = new Request.Builder();
				Request request = builder
					.addHeader("Authorization", "Bearer " + accessToken)
					.addHeader("Content-Type", "application/json")
					.addHeader("Range", FILTER_RANGE)
					.get()
					.url(url)
					.build();

				// execute blocks the calling thread until the server answers or an IOException is
				// raised.
				Response response = getHttpClient().newCall(request).execute();

				// A non-OK status closes the body unread and throws the shared
				// getMarketProductsError with the response attached.
				KctResponse tokenResponse = checkHttpResponse(response);
				if (tokenResponse.getResponseType() != KctResponseType.OK) {
					response.close();
					throw KctMarketException.getMarketProductsError.setKctResponse(tokenResponse);
				}

				String jsonResponse = response.body().string();
				if (jsonResponse == null) {
					throw KctMarketException.getMarketProductsError;
				}

				KctLog.d(TAG, "getMarketProducts response:\n" + jsonResponse);

				// The JSON body can carry its own error even under a good status, so it is checked
				// before parsing.
				tokenResponse = checkJsonResponse(jsonResponse);

				if (tokenResponse.getResponseType() != KctResponseType.OK) {
					throw KctMarketException.getMarketProductsError.setKctResponse(tokenResponse);
				}

				// The parser's result is returned without turning null into an empty list.
				return MarketProductParser.getMarketProducts(jsonResponse);

			} catch (IOException | KctException e) {
				e.printStackTrace();
				throw KctMarketException.getMarketProductsError.setExceptionDetails(e.getMessage());
			}
		}

		throw KctUserException.missingUserToken;
	}

	@Override
	public boolean hasMarketProducts(MarketProductFilter filter) throws KctUserException {
		// Returns true only for a non-empty list. A null list, an empty list and any KctException
		// from the fetch all give false, so a failed request reads the same as having no products.
		boolean resp = false;

		try {
			List<MarketProduct> list = getMarketProducts(filter);

			if (list != null && list.size() > 0) {
				resp = true;
			}

		} catch (KctException e) { }

		return resp;
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	/**
	 * Nothing market-specific is cached, so there is nothing to clear.
	 */
	@Override
	protected void invalidateCacheSpecific() { }

}
