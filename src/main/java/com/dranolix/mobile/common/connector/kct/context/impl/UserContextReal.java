/*
 * Signs users in, out and up against the remote account service over OkHttp, and keeps the base
 * context's session state in step with each result. signin and signout both change the token
 * provider and the current user. signin first tries a stored token by fetching the profile, falls
 * back to email and password, and saves the returned access token; signout asks the server to end
 * the session when a usable token exists, then clears both either way. changePassword and signup
 * post JSON bodies with the header pair from the header provider and map server error payloads to
 * specific KctResponse types. Network failures either become NO_CONNECTION responses or are thrown
 * as KctUserExceptions.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseParser;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.UserUtil;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileParser;

import java.io.IOException;
import java.util.Locale;

import lombok.SneakyThrows;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserContextReal extends UserContextBase {

	protected UserContextReal(KctApiType apiType) {
		super(apiType);
	}

	/**
	 * Each URL getter resolves its endpoint from this context's apiType, so every request follows
	 * the API type given at construction.
	 */
	private String getResendConfirmationUrl() {
		return KctApi.getResendConfirmation(apiType);
	}

	private String getSiginUrl() {
		return KctApi.getSiginUrl(apiType);
	}

	private String getSigoutUrl() {
		return KctApi.getSigoutUrl(apiType);
	}

	private String getSigupUrl() {
		return KctApi.getSigupUrl(apiType);
	}

	private String getChangePasswordUrl() {
		return KctApi.getChangePasswordUrl(apiType);
	}

	@Override
	public KctResponse resendConfirmation(UserBean user) {
		// The email is read only when a user is given, so the log call cannot fail on a null user.
		KctLog.d("UserContext", "Resend confirmation : " + (user != null ? user.getEmail() : null));

		// A missing user or email returns GENERIC_ERROR before any request is built.
		if (user == null) {
			return new KctResponse(KctResponseType.GENERIC_ERROR);
		} else {
			if (user.getEmail() == null) {
				return new KctResponse(KctResponseType.GENERIC_ERROR);
			}
		}

		try {
			OkHttpClient httpClient = getHttpClient();
			// The body is a form-encoded multipart with a single email field, and the reply body
			// is read fully and parsed as JSON.
			MultipartBody requestBody = new MultipartBody.Builder()
					.setType(MultipartBody.FORM)
					.addFormDataPart("email", user.getEmail()).build();
			Request request = new Request.Builder()
					.url(getResendConfirmationUrl()).post(requestBody).build();
			Response response = httpClient.newCall(request).execute();

			String jsonResponse = response.body().string();
			JSONObject json = new JSONObject(jsonResponse);
			KctResponse kctResponse = KctResponseParser.parseResponse(json);

			KctLog.d("UserContext", "Resend confirmation response: " + jsonResponse);

			return kctResponse;

		} catch (JSONException e) {
			// JSONException is caught before the general Exception, so an unparseable body maps to
			// GENERIC_ERROR, while an IOException from the call or the body read maps to
			// NO_CONNECTION.
			e.printStackTrace();
			return new KctResponse(KctResponseType.GENERIC_ERROR);
		} catch (IOException e) {
			e.printStackTrace();
			return new KctResponse(KctResponseType.NO_CONNECTION);
		} catch (Exception e) {
			e.printStackTrace();
			return new KctResponse(KctResponseType.GENERIC_ERROR);
		}
	}

	@Override
	public String getRecoveryPasswordUrl() {
		return KctApi.getRecoveryPasswordUrl(apiType);
	}

	/**
	 * Checks only the format of email and password, locally and with no request; the email is
	 * checked first, so a user with both invalid gets EMAIL_NOT_VALID.
	 */
	@Override
	public KctResponse isValid(UserBean user) {
		String username = user.getEmail();
		String password = user.getPassword();

		if (!UserUtil.isUserEmailValid(username)) {
			return new KctResponse(KctResponseType.EMAIL_NOT_VALID);
		}
		if (!UserUtil.isUserPasswordValid(password)) {
			return new KctResponse(KctResponseType.PASSWORD_NOT_VALID);
		}
		return new KctResponse(KctResponseType.OK);
	}

	/**
	 * Drops the token from both places it is held, the token provider and the current user's bean;
	 * each is null-guarded, so this can run after the current user has already been invalidated.
	 */
	private void resetTokenProvider() {
		KctLog.d("UserContext", "resetTokenProvider");
		if (getTokenProvider() != null) {
			getTokenProvider().invalidateToken();
		}
		if (getCurrentUser() != null) {
			getCurrentUser().setAccessToken(null);
		}
	}

	@Override
	public KctResponse signin(UserBean user) {
		KctLog.d("UserContext", "Signin : " + user);

		// The previous user is cleared first, so the null and missing-credential returns below
		// leave no current user.
		invalidateCurrentUser();

		if (user == null) {
			return new KctResponse(KctResponseType.GENERIC_ERROR);
		} else {
			// Rejects a user with no access token unless both email and password are present; for
			// example, email set with password and token null fails here, while a token with
			// nothing else passes on.
			if ((user.getEmail() == null && user.getPassword() == null && user
					.getAccessToken() == null)
					|| (user.getEmail() == null && user.getPassword() != null && user
							.getAccessToken() == null)
					|| (user.getEmail() != null && user.getPassword() == null && user
							.getAccessToken() == null)) {
				return new KctResponse(KctResponseType.GENERIC_ERROR);
			}
		}

		KctResponse kctResponse = null;
		boolean accessTokenValid = false;

		// A stored token is tried first: the user is made current, then the profile is fetched for
		// it, and a profile with a user bean counts as proof that the token works, replacing user
		// with that bean.
		if (getTokenProvider().existToken()) {
			try {
				setCurrentUser(user);
				UserProfileBean profile = getUserProfileContext().getUserProfile(user);
				if (profile != null && profile.getUserBean() != null) {
					accessTokenValid = true;
					user = profile.getUserBean();

					KctLog.d("UserContext", "Signin with accessToken valid");
				}

			} catch (KctException cause) {
				// A KctException from the profile fetch is handled like an empty profile, so the
				// token is treated as invalid.
				cause.printStackTrace();
			}
			// A token that did not work is removed from both the user and the provider, so the
			// access-token branch below cannot reuse the stale value.
			if (!accessTokenValid) {
				user.setAccessToken(null);
				getTokenProvider().invalidateToken();

				KctLog.d("UserContext",
						"Signin with accessToken not valid, try with email and password");
			}
		}

		if (!accessTokenValid && user.getEmail() != null
				&& user.getPassword() != null) {
			KctLog.d("UserContext", "Signin with email and password");

			try {
				OkHttpClient httpClient = getHttpClient();
				// The form fields are identifier, password and withToken=true, and the accessToken
				// read below comes from the same JSON object as the parsed status.
				MultipartBody bodyLogin = new MultipartBody.Builder()
						.setType(MultipartBody.FORM)
						.addFormDataPart("identifier", user.getEmail())
						.addFormDataPart("password", user.getPassword())
						.addFormDataPart("withToken", "true").build();
				Request request = new Request.Builder()
						.url(getSiginUrl())
						.post(bodyLogin)
						.addHeader("Content-Type", "application/json")
						.addHeader(
								getHeaderProvider().getKctKeyHeader(),
								getHeaderProvider().getKctHeader()).build();

				Response httpResponse = httpClient.newCall(request).execute();
				String jsonResponse = httpResponse.body().string();
				JSONObject json = new JSONObject(jsonResponse);
				KctLog.d("UserContext", "Signin resposne: " + jsonResponse);

				// On a successful status the token is required: a missing accessToken key makes
				// getString throw JSONException, which returns GENERIC_ERROR. A rejected login
				// clears any token through resetTokenProvider.
				kctResponse = KctResponseParser.parseResponse(json);
				if (kctResponse.getOk()) {
					// parse access token and save it
					String token = json.getString("accessToken");
					KctLog.d("UserContext", "login token received");
					getTokenProvider().setToken(token);
					user.setAccessToken(token);
				} else {
					resetTokenProvider();
				}
				KctLog.d("UserContext", "Login response: " + httpResponse);
			} catch (JSONException e) {
				e.printStackTrace();
				return new KctResponse(KctResponseType.GENERIC_ERROR);
			} catch (IOException e) {
				e.printStackTrace();
				return new KctResponse(KctResponseType.NO_CONNECTION);
			} catch (Exception e) {
				e.printStackTrace();
				return new KctResponse(KctResponseType.GENERIC_ERROR);
			}

		} else if (user.getAccessToken() != null) {
			KctLog.d("UserContext", "Signin with accessToken");

			getTokenProvider().setToken(user.getAccessToken());
			kctResponse = new KctResponse(KctResponseType.OK);
		} else {
			kctResponse = new KctResponse(KctResponseType.GENERIC_ERROR);
		}

		// Only the OK type makes the user current; any other result, including a parsed server
		// rejection, leaves no current user.
		if (kctResponse.getResponseType() == KctResponseType.OK) {
			setCurrentUser(user);
		} else {
			invalidateCurrentUser();
		}

		return kctResponse;
	}

	@Override
	public KctResponse signout(UserBean user) {
		KctLog.d("UserContext", "sigout");
		KctResponse response = null;

		// Without a stored token no request is sent, and the method returns null after clearing
		// the session.
		if (existToken()) {
			TokenResult tokenResult = getTokenProvider().getToken();
			// A missing or unauthorized token counts as already signed out, so OK is returned
			// without a call.
			if (tokenResult
					.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
				KctLog.d("UserContext", "logout: MISSING_TOKEN");
				response = new KctResponse(KctResponseType.OK);
			}
			else if (tokenResult
					.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
				KctLog.d("UserContext", "logout: NOT_AUTHORIZED");
				response = new KctResponse(KctResponseType.OK);
			} else {
				// call to the service to logout
				try {
					String token = tokenResult.getToken();
					OkHttpClient httpClient = getHttpClient();
					// No body or method is set, so OkHttp sends a GET with the bearer token to the
					// signout URL.
					Request request = new Request.Builder()
							.addHeader("Authorization", "Bearer " + token)
							.addHeader("Content-Type", "application/json")
							.addHeader(
									getHeaderProvider().getKctKeyHeader(),
									getHeaderProvider().getKctHeader())
							.url(getSigoutUrl()).build();
					Response responseHttp = httpClient.newCall(request)
							.execute();
					// A non-success HTTP status and any exception both yield OK; only a successful
					// reply is parsed for a status.
					if (responseHttp.isSuccessful()) {
						if (responseHttp != null) {
							response = KctResponseParser
									.parseResponse(responseHttp.body().string());

							if (response.getOk()) {
								KctLog.d("UserContext", "logout response: ok");
							} else {
								KctLog.d("UserContext", "logout response: ko");
							}
						} else {
							response = new KctResponse(KctResponseType.OK);
						}
					} else {
						response = new KctResponse(KctResponseType.OK);
					}
					// Closes the response body so the connection is released, including when the
					// status was not successful.
					responseHttp.body().close();
				} catch (Exception e) {
					e.printStackTrace();
					response = new KctResponse(KctResponseType.OK);
				}
			}
		}

		// Session state is cleared on every path, after the server call, so the token is still
		// there for the request.
		invalidateCurrentUser();
		resetTokenProvider();

		return response;
	}

	@Override
	@SneakyThrows
	public KctResponse changePassword(String oldPassword, String newPassword)
			throws KctException {
		KctLog.d("UserContext", "changePassword");

		// Without a usable token no request is sent: a missing stored token or a MISSING_TOKEN
		// result throws missingUserToken, and NOT_AUTHORIZED throws userNotAuthorized.
		if (!existToken()) {
			KctLog.d("UserContext", "user not logged");
			throw KctUserException.missingUserToken;
		}

		TokenResult tokenResult = getTokenProvider().getToken();

		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("UserContext", "changePassword: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}

		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("UserContext", "changePassword: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}

		try {
			String token = tokenResult.getToken();
			OkHttpClient httpClient = getHttpClient();
			// The request body is {"password": new, "oldPassword": old}, posted as UTF-8 JSON with
			// the bearer token.
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("password", newPassword);
			jsonRequest.put("oldPassword", oldPassword);
			String json = jsonRequest.toString();
			RequestBody body = RequestBody.create(
					MediaType.parse("application/json; charset=utf-8"), json);
			Request request = new Request.Builder()
					.addHeader("Authorization", "Bearer " + token)
					.addHeader("Content-Type", "application/json")
					.addHeader(getHeaderProvider().getKctKeyHeader(),
							getHeaderProvider().getKctHeader()).post(body)
					.url(getChangePasswordUrl()).build();
			Response httpResponse = httpClient.newCall(request).execute();

			// checkHttpResponse screens the HTTP level first; a non-OK result closes the response
			// and is attached to the thrown changePasswordError.
			KctResponse kctResponse = checkHttpResponse(httpResponse);
			if (kctResponse.getResponseType() != KctResponseType.OK) {
				httpResponse.close();
				throw KctUserException.changePasswordError
						.setKctResponse(kctResponse);
			}

			String responseData = httpResponse.body().string();
			if (responseData == null) {
				throw KctUserException.changePasswordError;
			}

			// error routine
			JSONObject jsonObject = new JSONObject(responseData);
			// A body carrying an id means success, so the current user's stored password is
			// updated and the pending new and testing passwords are cleared.
			if (jsonObject.has("id")) {
				// password change ok
				getCurrentUser().setPassword(newPassword);
				getCurrentUser().setNewPassword(null);
				getCurrentUser().setTestingPassword(null);
				return new KctResponse(KctResponseType.OK);
			} else {
				// Error bodies must carry error, errorCode and invalidAttributes strings, because
				// getString throws JSONException if any of them is missing.
				String error_message = jsonObject.getString("error");
				String errorCode = jsonObject.getString("errorCode");
				String invalid_attributes = jsonObject
						.getString("invalidAttributes");
				KctResponse result = null;

				// errorCode is compared upper-cased and the message lower-cased, so
				// "generic_error" with "OldPassword not match" maps to OLD_PASSWORD_NOT_CORRECT.
				if (errorCode.toUpperCase(Locale.ROOT).equals("GENERIC_ERROR")
						&& error_message.toLowerCase().contains(
								"oldpassword not match")) {
					result = new KctResponse(
							KctResponseType.OLD_PASSWORD_NOT_CORRECT);
				}

				// For validation errors, invalidAttributes is itself a JSON string and only the
				// first rule under password is read. For example, rule "minLength" gives
				// NEW_PASSWORD_SHORT, and any other rule gives NEW_PASSWORD_NOT_VALID.
				if (errorCode.toUpperCase(Locale.ROOT).equals("E_VALIDATION")) {
					JSONObject invalidAttributesObject = new JSONObject(
							invalid_attributes);
					JSONArray passwordAttributesArray = invalidAttributesObject
							.getJSONArray("password");
					JSONObject passwordAttributesObject = passwordAttributesArray
							.getJSONObject(0);
					String ruleBroken = passwordAttributesObject
							.getString("rule");
					if (ruleBroken != null) {
						if (ruleBroken.contains("minLength")) {
							result = new KctResponse(
									KctResponseType.NEW_PASSWORD_SHORT);
						} else {
							result = new KctResponse(
									KctResponseType.NEW_PASSWORD_NOT_VALID);
						}
					} else {
						result = new KctResponse(
								KctResponseType.NEW_PASSWORD_NOT_VALID);
					}
				}

				// Any other errorCode, or a GENERIC_ERROR whose message does not match, falls back
				// to GENERIC_ERROR.
				if (result == null) {
					result = new KctResponse(KctResponseType.GENERIC_ERROR);
				}

				return result;
			}

		} catch (IOException e) {
			// Network failures are thrown as changePasswordError carrying the IOException message,
			// not returned as NO_CONNECTION.
			e.printStackTrace();
			throw KctUserException.changePasswordError.setExceptionDetails(e
					.getMessage());
		}
	}

	@Override
	@SneakyThrows
	public KctResponse signup(UserProfileBean userProfile) throws KctException {
		KctLog.d("UserContext", "sigup: " + userProfile.toString());

		// Any current user is cleared before registering, and nothing here signs the new user in,
		// so a successful signup leaves no current user.
		invalidateCurrentUser();

		try {
			OkHttpClient httpClient = getHttpClient();
			MediaType JSON = MediaType
					.parse("application/json; charset=utf-8");
			// The registration body is built from the profile by UserProfileParser and logged
			// before it is sent.
			String jsonBody = UserProfileParser
					.getJsonDataForRegistration(userProfile);
			KctLog.d("UserContext", "jsonBody: " + jsonBody);
			RequestBody body = RequestBody.create(JSON, jsonBody);
			Request request = new Request.Builder()
					.addHeader("Content-Type", "application/json")
					.addHeader(getHeaderProvider().getKctKeyHeader(),
							getHeaderProvider().getKctHeader()).post(body)
					.url(getSigupUrl()).build();
			Response httpResponse = httpClient.newCall(request).execute();

			// The same HTTP-level screening as in changePassword applies, but a failure throws
			// newUserRegistrationError with the response attached.
			KctResponse result = checkHttpResponse(httpResponse);
			if (result.getResponseType() != KctResponseType.OK) {
				httpResponse.close();
				throw KctUserException.newUserRegistrationError
						.setKctResponse(result);
			}

			String responseData = httpResponse.body().string();
			if (responseData == null) {
				throw KctUserException.getUserProfileError;
			}

			KctLog.d("UserContext", "signup response:\n" + responseData);
			// A reply that passed checkHttpResponse can still report failure:
			// UserUtil.getResponseOK decides, and checkJsonResponse turns a failure body into a
			// KctResponse.
			boolean responseOK = UserUtil.getResponseOK(responseData);
			if (responseOK == false) {
				return checkJsonResponse(responseData);
			} else {
				return new KctResponse(KctResponseType.OK);
			}

		} catch (IOException e) {
			// Network failures are thrown as newUserRegistrationError carrying the exception
			// message.
			e.printStackTrace();
			throw KctUserException.newUserRegistrationError
					.setExceptionDetails(e.getMessage());
		}
	}
}
