/*
 * Fetches key comparative data from the server over blocking, token-authenticated OkHttp GET
 * calls. getComparatives asks the autocomplete endpoint for a list, and getComparativeDetails asks
 * the search endpoint for one detailed response. Both follow the same steps. They build the URL
 * from the api type and the filter's text, then get a token from the provider and turn a missing
 * or unauthorized token into a user exception. They send the request with a Bearer header, then
 * check the HTTP status and the JSON body through the base class checks before parsing. The api
 * type, token provider and HTTP client all come from KeyComparativeContextBase.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctKeyComparativeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeParser;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponseParser;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class KeyComparativeContextReal extends KeyComparativeContextBase {

	/**
	 * The constructor is protected, so instances come from this package or a subclass; the api
	 * type feeds every KctApi URL lookup and supplies the base URL for detail parsing.
	 */
	protected KeyComparativeContextReal(KctApiType apiType) {
		super(apiType);
	}

	@Override
	public List<KeyComparative> getComparatives(final KeyComparativeFilter filter) throws KctUserException, KctKeyComparativeException {
		KctLog.d("KeyComparativeContext", "getComparatives with filter [" + filter.getFilter() + "]cached [" + isCached() + "]");
		// The filter text is appended to the autocomplete URL exactly as given, so it must already
		// hold its own query separators and encoding.
		String url = KctApi.getKeyComparativeAutocomplate(apiType) + filter.getFilter();

		// Without a stored token no request is made, and control falls through to the
		// missingUserToken throw at the end of the method.
		if (existToken()) {
			TokenResult tResult = getTokenProvider().getToken();
			// The two token states are checked before any network work, so a bad token ends in a
			// KctUserException rather than an HTTP error.
			if (tResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
				KctLog.d("KeyComparativeContext", "getComparatives: MISSING_TOKEN");
				throw KctUserException.missingUserToken;
			}
			if (tResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
				KctLog.d("KeyComparativeContext", "getComparatives: NOT_AUTHORIZED");
				throw KctUserException.userNotAuthorized;
			}

			try {
				KctLog.d("KeyComparativeContext", "getComparatives url [" + url + "]");
				String accessToken = tResult.getToken();

				Request.Builder builder = new Request.Builder();
				Request request = builder
					.addHeader("Authorization", "Bearer " + accessToken)
					.addHeader("Content-Type", "application/json")
					.get()
					.url(url)
					.build();

				// execute blocks the calling thread until the server answers or an IOException is
				// raised.
				Response response = getHttpClient().newCall(request).execute();

				// checkHttpResponse maps the status to a KctResponse; on anything but OK, the body
				// is closed unread and the shared getKeyComparativeError is thrown with that
				// response attached.
				KctResponse tokenResponse = checkHttpResponse(response);
				if (tokenResponse.getResponseType() != KctResponseType.OK) {
					response.close();
					throw KctKeyComparativeException.getKeyComparativeError.setKctResponse(tokenResponse);
				}

				// OkHttp's string() reads the whole body into memory and releases it, so the body
				// can be read only once.
				String jsonResponse = response.body().string();
				if (jsonResponse == null) {
					throw KctKeyComparativeException.getKeyComparativeError;
				}

				KctLog.d("KeyComparativeContext", "getComparatives response:\n" + jsonResponse);

				// A good status is not enough, because the JSON itself can report an error, which
				// checkJsonResponse turns into a non-OK KctResponse.
				tokenResponse = checkJsonResponse(jsonResponse);

				if (tokenResponse.getResponseType() != KctResponseType.OK) {
					throw KctKeyComparativeException.getKeyComparativeError.setKctResponse(tokenResponse);
				}

				List<KeyComparative> list = KeyComparativeParser.getComparatives(jsonResponse);

				// A null parse result becomes an empty list, so every successful path hands the
				// caller a list.
				return (list != null) ? list : new ArrayList<KeyComparative>();

			} catch (IOException | KctException e) {
				// Any IOException from the call and any KctException raised in the try are
				// reported as getKeyComparativeError, with only the message kept as detail.
				e.printStackTrace();
				throw KctKeyComparativeException.getKeyComparativeError.setExceptionDetails(e.getMessage());
			}
		}

		throw KctUserException.missingUserToken;
	}

	@Override
	public KeyComparativeResponse getComparativeDetails(final KeyComparativeDetailFilter filter) throws KctUserException, KctKeyComparativeException {
		// Sends X-Confirmed as false; the two-argument form shows how a TOKEN_CONFIRM answer is
		// handled.
		return getComparativeDetails(filter, false);
	}

	/**
	 * The confirmed flag reaches the server as the X-Confirmed header. The result is either a
	 * confirmation answer parsed whole by KeyComparativeResponseParser, or a
	 * KeyComparativeResponse that wraps the JSON check result plus the parsed details.
	 */
	@Override
	public KeyComparativeResponse getComparativeDetails(final KeyComparativeDetailFilter filter, final boolean confirmed)
			throws KctUserException, KctKeyComparativeException {

		KctLog.d("KeyComparativeContext", "getComparativeDetails with filter [" + filter.getFilter() + "]cached [" + isCached() + "]");
		String url = KctApi.getKeyComparativeSearch(apiType) + filter.getFilter();

		if (existToken()) {
			TokenResult tResult = getTokenProvider().getToken();
			if (tResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
				KctLog.d("KeyComparativeContext", "getComparativeDetails: MISSING_TOKEN");
				throw KctUserException.missingUserToken;
			}
			if (tResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
				KctLog.d("KeyComparativeContext", "getComparativeDetails: NOT_AUTHORIZED");
				throw KctUserException.userNotAuthorized;
			}

			try {
				KctLog.d("KeyComparativeContext", "getComparativeDetails url [" + url + "]");
				String accessToken = tResult.getToken();

				Request.Builder builder = new Request.Builder();
				Request request = builder
					.addHeader("Authorization", "Bearer " + accessToken)
					.addHeader("Content-Type", "application/json")
					.addHeader("X-Confirmed", String.valueOf(confirmed))
					.get()
					.url(url)
					.build();

				Response response = getHttpClient().newCall(request).execute();

				KctResponse tokenResponse = checkHttpResponse(response);
				// Unlike the list call, TOKEN_CONFIRM is accepted here alongside OK; any other
				// status closes the body and throws getKeyComparativeDetailError.
				if ((tokenResponse.getResponseType() != KctResponseType.TOKEN_CONFIRM) && (tokenResponse.getResponseType() != KctResponseType.OK)) {
					response.close();
					throw KctKeyComparativeException.getKeyComparativeDetailError.setKctResponse(tokenResponse);
				}

				String jsonResponse = response.body().string();
				if (jsonResponse == null) {
					throw KctKeyComparativeException.getKeyComparativeDetailError;
				}

				KctLog.d("KeyComparativeContext", "getComparativeDetails response:\n" + jsonResponse);

				KeyComparativeResponse keyComparativeResponse;
				// A TOKEN_CONFIRM body skips the JSON error check and goes straight to
				// KeyComparativeResponseParser.
				if (tokenResponse.getResponseType() == KctResponseType.TOKEN_CONFIRM) {

					keyComparativeResponse = KeyComparativeResponseParser.parseResponse(jsonResponse);

				} else {

					tokenResponse = checkJsonResponse(jsonResponse);

					// The response object is built before the OK check, but on error the throw
					// discards it.
					keyComparativeResponse = new KeyComparativeResponse(tokenResponse);

					if (tokenResponse.getResponseType() != KctResponseType.OK) {
						throw KctKeyComparativeException.getKeyComparativeDetailError.setKctResponse(tokenResponse);
					}

					// Details are parsed only after the JSON check passes, and the api type's base
					// URL is given to the parser along with the JSON.
					keyComparativeResponse.setComparativeDetails(KeyComparativeParser.getComparativeDetails(jsonResponse, apiType.getBaseUrl()));
				}

				return keyComparativeResponse;

			} catch (IOException | KctException e) {
				e.printStackTrace();
				throw KctKeyComparativeException.getKeyComparativeDetailError.setExceptionDetails(e.getMessage());
			}
		}

		// Reached only when existToken() is false.
		throw KctUserException.missingUserToken;
	}

}
