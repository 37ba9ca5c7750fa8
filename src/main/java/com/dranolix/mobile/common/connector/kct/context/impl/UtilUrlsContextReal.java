/*
 * Fetches utility URL entries from the API, either a filtered list or a single entry addressed by
 * language, group and code. Both methods build the URL first, then run the inherited token checks,
 * send a bearer-authorized GET with OkHttp, check the HTTP status and JSON body, and hand the text
 * to UtilUrlsParser. Token failures are thrown before the request as KctUserException, and
 * anything raised inside the request block is rewrapped as getUtilUrlsError. Nothing is cached, so
 * cache invalidation has nothing to clear.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUrlUtilsException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrlsFilter;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrlsParser;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class UtilUrlsContextReal extends UtilUrlsContextBase {
	/**
	 * Sent as the Range header on the list request only; the single-entry lookup does not send it.
	 */
	private static final String FILTER_RANGE = "items=fetch_all";
	
	protected UtilUrlsContextReal(KctApiType apiType) {
		super(apiType);
	}
	
	@Override
	protected void invalidateCacheSpecific() {
		//do nothing
	}

	@Override
	public List<UtilUrl> getUtilUrls(UtilUrlsFilter urlsFilter) throws KctException {
		KctLog.d(TAG, "getUtilUrls" + "cached [" + isCached() + "]");
		
		String url = KctApi.getUtilUrls(this.apiType);
		
		//FILTERs
		if(urlsFilter != null) {
			// The filter text is appended exactly as returned, with no separator added between it
			// and the base URL.
			url +=  urlsFilter.getFilter();
		}
		
		String response;

		// These token failures are thrown outside the try, so they keep their KctUserException
		// type.
		if (!this.existToken()) {
			throw KctUserException.missingUserToken;
		}
		TokenResult tokenResult = this.getTokenProvider().getToken();
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d(TAG, "getUtilUrls: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d(TAG, "getUtilUrls: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}
			
		try {
			KctLog.d(TAG, "getUtilUrls url [" + url + "]");

			String userToken = tokenResult.getToken();
			Response res = this.getHttpClient().newCall(new Request.Builder()
				.addHeader("Authorization", "Bearer " + userToken)
				.addHeader("Content-Type", "application/json")
				.addHeader("Range", FILTER_RANGE)
				.get()
				.url(url)
				.build()
			).execute();
			
			KctResponse kctResponse = this.checkHttpResponse(res);
			// The response is closed explicitly on a failed status; on success body().string()
			// reads the body and closes it.
			if (kctResponse.getResponseType() != KctResponseType.OK) { res.close(); throw KctUrlUtilsException.getUtilUrlsError.setKctResponse(kctResponse); }
			response = res.body().string();
			if (response == null) throw KctUrlUtilsException.getUtilUrlsError;
			
			KctLog.d(TAG, "getUtilUrls" + " response:\n" + response);
			kctResponse = this.checkJsonResponse(response);
			if (kctResponse.getResponseType() != KctResponseType.OK) throw KctUrlUtilsException.getUtilUrlsError.setKctResponse(kctResponse);
			
			return UtilUrlsParser.parseUtilUrls(response);
		}
		catch (IOException | KctException e) {
			e.printStackTrace();
			throw KctUrlUtilsException.getUtilUrlsError.setExceptionDetails(e.getMessage());
		}
	}

	@Override
	public UtilUrl getUtilUrl(UtilUrlsFilter filter) throws KctException {
		// Code and group are required; a missing language defaults to "en", and that default is
		// written back into the caller's filter.
		if (filter == null) {
			KctLog.d(TAG, "getUtilUrl filter is NULL");
			throw KctUrlUtilsException.getUtilUrlsError;
		}
		if (filter.getCode() == null || filter.getGroup() == null) {
			KctLog.d(TAG, "getUtilUrl filter code and/or group is NULL");
			throw KctUrlUtilsException.getUtilUrlsError;
		}
		if (filter.getLang() == null) {
			filter.setLang("en");
		}

		KctLog.d(TAG, "getUtilUrl" + "cached [" + isCached() + "]");
		
		// replaceAll reads each placeholder as a regex and each value as replacement text, where
		// '$' and '\' have special meaning. For example, with lang null, group "a" and code "b",
		// XLANG becomes "en", XGROUP becomes "a" and XCODE becomes "b".
		String url = KctApi.getShowUtilUrl(this.apiType)
				.replaceAll("XLANG", filter.getLang())
				.replaceAll("XGROUP", filter.getGroup())
				.replaceAll("XCODE", filter.getCode());
		
		String response;

		if (!this.existToken()) {
			throw KctUserException.missingUserToken;
		}
		TokenResult tokenResult = this.getTokenProvider().getToken();
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d(TAG, "getUtilUrl: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d(TAG, "getUtilUrl: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}
			
		try {
			KctLog.d(TAG, "getUtilUrl url [" + url + "]");

			String userToken = tokenResult.getToken();
			Response res = this.getHttpClient().newCall(new Request.Builder()
				.addHeader("Authorization", "Bearer " + userToken)
				.addHeader("Content-Type", "application/json")
				.get()
				.url(url)
				.build()
			).execute();
			
			KctResponse kctResponse = this.checkHttpResponse(res);
			if (kctResponse.getResponseType() != KctResponseType.OK) { res.close(); throw KctUrlUtilsException.getUtilUrlsError.setKctResponse(kctResponse); }
			response = res.body().string();
			if (response == null) throw KctUrlUtilsException.getUtilUrlsError;
			
			KctLog.d(TAG, "getUtilUrl" + " response:\n" + response);
			kctResponse = this.checkJsonResponse(response);
			if (kctResponse.getResponseType() != KctResponseType.OK) throw KctUrlUtilsException.getUtilUrlsError.setKctResponse(kctResponse);
			
			// Parses a single entry, whereas getUtilUrls parses the same kind of checked body into
			// a list.
			return UtilUrlsParser.parseUtilUrl(response);
		}
		catch (IOException | KctException e) {
			e.printStackTrace();
			throw KctUrlUtilsException.getUtilUrlsError.setExceptionDetails(e.getMessage());
		}
	}
	
}
