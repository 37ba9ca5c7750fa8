/*
 * Loads, edits and caches the signed-in user's profile, and fetches wallet data over HTTP with
 * OkHttp. It relies on the inherited token provider, HTTP client, response checks and
 * current-profile cache. Each network method follows the same path: check sign-in through the
 * injected UserContext, check that a token exists, ask the provider for it, send a
 * bearer-authorized request, check the HTTP status and then the JSON body, and parse the result.
 * Profile methods throw KctUserException variants on failure and store a successful result as the
 * current profile, while the wallet methods mostly fall back to empty defaults. setUserContext
 * must be called before any profile or wallet method, because they dereference the field without a
 * null check.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBuilder;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileParser;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetailsParser;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UserProfileContextReal extends UserProfileContextBase {
	/**
	 * Supplies the sign-in state checked at the start of each request, and performs the password
	 * change after a profile edit.
	 */
	private UserContext userContext;
	
	protected UserProfileContextReal(KctApiType apiType) {
		super(apiType);
	}

	private UserContext getUserContext() {
		return this.userContext;
	}
	
	@Override
	public void setUserContext(final UserContext userContext) {
		this.userContext = userContext;
	}

	/**
	 * Profile reads and writes share the user endpoint; editProfileNew appends a query string to
	 * it.
	 */
	private String getProfileUrl() {
		return this.getUserUrl();
	}

    private String getUserUrl() {
         return KctApi.getUserUrl(this.apiType);
    }

	private String getUserWalletUrl() {
		return KctApi.getWalletUrl(this.apiType);
	}

	private String getUserWalletDetailsUrl() {
		return KctApi.getWalletDetailsUrl(this.apiType);
	}
	
	/**
	 * Dropping the cached profile first forces getUserProfile past its cache check, so it always
	 * sends a new request.
	 */
	@Override
	public UserProfileBean reloadProfile(UserBean userBean) throws KctException {
		KctLog.d("ProfileContext", "reloadProfile");
		this.invalidateCurrentUserProfile();
		return this.getUserProfile(userBean);
	}
	
	@Override
	public UserProfileBean reloadProfile(UserProfileBean userProfileBean) throws KctException {
		KctLog.d("ProfileContext", "reloadProfile");
		this.invalidateCurrentUserProfile();
		return this.reloadProfile(userProfileBean.getUserBean());
	}
	
	@Override
	public UserProfileBean getUserProfile(UserBean userBean) throws KctException {
		// Sign-in is checked before the cache, so a signed-out caller never receives the cached
		// profile, and the cache is cleared as well.
		if (!this.userContext.isSignin()) {
			KctLog.d("ProfileContext", "getUserProfile: user not signed");
			this.invalidateCurrentUserProfile();
			throw KctUserException.userNotLogged;
		}
		
		// A cached profile is returned at once, without asking the token provider or sending any
		// request.
		if (this.existCurrentUserProfile()) { 
			KctLog.d("ProfileContext", "getUserProfile cached[" + isCached() + "]");
			return this.getCurrentUserProfile();
		}
		
		String url;
		String response;
		KctLog.d("ProfileContext", "getUserProfile cached[" + isCached() + "] cache is empty");
		// Token validation has two stages: existToken first, then the provider's result type,
		// where missing and unauthorized map to different exceptions.
		if (!this.existToken()) {
			this.invalidateCurrentUserProfile();
			throw KctUserException.missingUserToken;
		}
		
		TokenResult tokenResult = this.getTokenProvider().getToken();
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("ProfileContext", "reloadProfile: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("ProfileContext", "reloadProfile: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}
		
		url 			= this.getProfileUrl();

		try {
			String userToken = tokenResult.getToken();
			// execute() is synchronous and blocks the calling thread until the response arrives or
			// an IOException is thrown.
			Response res = this.getHttpClient().newCall(new Request.Builder()
					.addHeader("Authorization", "Bearer " + userToken)
					.addHeader("Content-Type", "application/json")
					.get()
					.url(url)
					.build()
					).execute();

			// On a failed status the body is never read, so the response is closed here; on the
			// success path body().string() reads the body and closes it.
			KctResponse kctResponse = this.checkHttpResponse(res);
			if (kctResponse.getResponseType() != KctResponseType.OK) {
				res.close();
				throw KctUserException.getUserProfileError.setKctResponse(kctResponse);
			}
			response = res.body().string();
			if (response == null)
				throw KctUserException.getUserProfileError;

			KctLog.d("ProfileContext", "reloadProfile response:\n" + response);
			// Passing the HTTP check is not enough; the body text is checked again before it is
			// parsed.
			kctResponse = this.checkJsonResponse(response);
			if (kctResponse.getResponseType() != KctResponseType.OK)
				throw KctUserException.getUserProfileError.setKctResponse(kctResponse);

			// The profile is parsed against the caller's UserBean and then cached, so later
			// getUserProfile calls return it without a request.
			UserProfileBean userProfileBean = UserProfileParser.getUserProfileFromJson(userBean, response);
			this.setCurrentUserProfile(userProfileBean);
			
			return userProfileBean;
		}
		catch (IOException e) {
			this.invalidateCurrentUserProfile();
			e.printStackTrace();
			throw KctUserException.getUserProfileError.setExceptionDetails(e.getMessage());
		}
	}
	
	@Override
	public UserProfileBean editProfile(UserProfileBean userProfileBean, UserProfileBean newUserProfileBean) throws KctException {
		return null;
		
	}

	@Override
	public UserProfileBean editProfile(UserProfileBean userProfileBean) throws KctException {
		return this.editProfileNew(userProfileBean);
	}
	
	/**
	 * Sends the whole profile as a PATCH, and changes the password through UserContext only after
	 * the PATCH has passed both checks.
	 */
	private UserProfileBean editProfileNew(UserProfileBean userProfileBean) throws KctException {
		KctLog.d("ProfileContext", "editUserProfile");

		if (!this.userContext.isSignin()) {
			KctLog.d("ProfileContext", "editUserProfile: user not signed");
			this.invalidateCurrentUserProfile();
			throw KctUserException.userNotLogged;
		}
		
		String url;
		String response;

		// Unlike getUserProfile, a token failure here leaves the cached profile in place.
		if (!this.existToken()) {
			throw KctUserException.missingUserToken;
		}
		TokenResult tokenResult = this.getTokenProvider().getToken();
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("ProfileContext", "editUserProfile: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("ProfileContext", "editUserProfile: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}
		// The response body is parsed as a profile below, so this endpoint must return one.
		String urlPostFix="?with_content=true";
		url = this.getProfileUrl()+urlPostFix;
		
		try {
			String userToken = tokenResult.getToken();

			// The full bean is serialized, whereas updateProfileField sends only one field.
			String jsonRequest = UserProfileParser.getJsonDataUpdateUserProfileBean(userProfileBean);
			KctLog.d("ProfileContext", "editUserProfile jsonRequest: " + jsonRequest);

			OkHttpClient httpClient = this.getHttpClient();

			MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

			RequestBody body = RequestBody.create(mediaType, jsonRequest);

			Response res = httpClient.newCall(new Request.Builder()
					.addHeader("Authorization", "Bearer " + userToken)
					.addHeader("Content-Type", "application/json")
					.patch(body)
					.url(url)
					.build()
					).execute();

			KctResponse kctResponse = this.checkHttpResponse(res);
			if (kctResponse.getResponseType() != KctResponseType.OK) {
				res.close();
				throw KctUserException.editUserProfileError.setKctResponse(kctResponse);
			}
			response = res.body().string();
			if (response == null)
				throw KctUserException.editUserProfileError;

			KctLog.d("ProfileContext", "editUserProfile response:\n" + response);
			kctResponse = this.checkJsonResponse(response);
			if (kctResponse.getResponseType() != KctResponseType.OK)
				throw KctUserException.editUserProfileError.setKctResponse(kctResponse);

			// The new profile is parsed against the submitted bean but is cached only after the
			// password step.
			UserProfileBean newUserProfileBean = UserProfileParser.getUserProfileFromJson(userProfileBean, response);
			UserBean userBean = userProfileBean.getUserBean();
			// The password step runs only when the UserBean has a non-empty new password. If
			// changePassword returns non-OK, the submitted bean is returned and the cache keeps
			// its previous profile.
			if(userBean.getNewPassword()!=null && (userBean.getNewPassword().length()>0) && !userBean.getNewPassword().isEmpty()){
				KctResponse result = userContext.changePassword(userBean.getTestingPassword(), userBean.getNewPassword());
				if(result.getResponseType()!= KctResponseType.OK)
					return userProfileBean;
			}
			this.setCurrentUserProfile(newUserProfileBean);
			
			return newUserProfileBean;
		}
		catch (IOException e) {
			e.printStackTrace();
			throw KctUserException.editUserProfileError.setExceptionDetails(e.getMessage());
		}
	}
	
	@Override
	@SuppressWarnings("unused")
	public UserProfileBean updateProfileField(UserProfileBean userProfileBean, UserProfileField field, Object value) throws KctUserException {
		KctLog.d("ProfileContext", "updateProfileField");

		if (!this.userContext.isSignin()) {
			KctLog.d("ProfileContext", "updateProfileField: user not signed");
			this.invalidateCurrentUserProfile();
			throw KctUserException.userNotLogged;
		}

		String url;
		String response;

		if (!this.existToken()) {
			throw KctUserException.missingUserToken;
		}
		TokenResult tokenResult = this.getTokenProvider().getToken();
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
			KctLog.d("ProfileContext", "updateProfileField: MISSING_TOKEN");
			throw KctUserException.missingUserToken;
		}
		if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
			KctLog.d("ProfileContext", "updateProfileField: NOT_AUTHORIZED");
			throw KctUserException.userNotAuthorized;
		}
		
		// Null arguments are rejected only after the token checks, so an authorization failure is
		// reported ahead of bad input.
		if (field == null || value == null) {
			throw KctUserException.editUserProfileError;
		}
		
		// No query string is added here, yet the response is still parsed as a full profile.
		url = this.getProfileUrl();
		
		try {
			String userToken = tokenResult.getToken();

			String jsonRequest = UserProfileBuilder.buildJsonData(field, value);
			KctLog.d("ProfileContext", "updateProfileField jsonRequest: " + jsonRequest);

			OkHttpClient httpClient = this.getHttpClient();

			MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

			RequestBody body = RequestBody.create(mediaType, jsonRequest);

			Response res = httpClient.newCall(new Request.Builder()
					.addHeader("Authorization", "Bearer " + userToken)
					.addHeader("Content-Type", "application/json")
					.patch(body)
					.url(url)
					.build()
					).execute();

			KctResponse kctResponse = this.checkHttpResponse(res);
			if (kctResponse.getResponseType() != KctResponseType.OK) {
				res.close();
				throw KctUserException.editUserProfileError.setKctResponse(kctResponse);
			}
			response = res.body().string();
			if (response == null)
				throw KctUserException.editUserProfileError;

			KctLog.d("ProfileContext", "updateProfileField response:\n" + response);
			kctResponse = this.checkJsonResponse(response);
			if (kctResponse.getResponseType() != KctResponseType.OK)
				throw KctUserException.editUserProfileError.setKctResponse(kctResponse);

			UserProfileBean newUserProfileBean = UserProfileParser.getUserProfileFromJson(userProfileBean, response);
			UserBean userBean = userProfileBean.getUserBean();
			if(userBean.getNewPassword()!=null && (userBean.getNewPassword().length()>0) && !userBean.getNewPassword().isEmpty()){
				KctResponse result = userContext.changePassword(userBean.getTestingPassword(), userBean.getNewPassword());
				if(result.getResponseType()!= KctResponseType.OK)
					return userProfileBean;
			}
			this.setCurrentUserProfile(newUserProfileBean);
			
			return newUserProfileBean;
		}
		catch (IOException | KctException e) {
			e.printStackTrace();
			throw KctUserException.editUserProfileError.setExceptionDetails(e.getMessage());
		}
	}
	
	
	@Override
	public UserWallet getUserWallet() throws KctUserException {
		KctLog.d("ProfileContext", "getUserWallet");
		
		// This zero wallet is returned for a signed-out user, a missing or unauthorized token, a
		// failed HTTP or JSON check, or a null body.
		UserWallet wallet = new UserWallet(0, 0);
		if (this.userContext.isSignin()) {
			// When no token exists, the branch falls through and the zero wallet is returned
			// without a log line.
			if (this.existToken()) {
				TokenResult tokenResult = this.getTokenProvider().getToken();
				if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
					KctLog.d("ProfileContext", "getUserWallet: MISSING_TOKEN");
					return wallet;
				}
				if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
					KctLog.d("ProfileContext", "getUserWallet: NOT_AUTHORIZED");
					return wallet;
				}

				String url = this.getUserWalletUrl();
				String response;

				try {
					String userToken = tokenResult.getToken();
					Response res = this.getHttpClient().newCall(new Request.Builder()
							.addHeader("Authorization", "Bearer " + userToken)
							.addHeader("Content-Type", "application/json")
							.get()
							.url(url)
							.build()
							).execute();

					KctResponse kctResponse = this.checkHttpResponse(res);
					if (kctResponse.getResponseType() != KctResponseType.OK) {
						res.close();
						return wallet;
					}

					response = res.body().string();
					if (response == null)
						return wallet;

					KctLog.d("ProfileContext", "getUserWallet response:\n" + response);
					kctResponse = this.checkJsonResponse(response);
					if (kctResponse.getResponseType() != KctResponseType.OK)
						return wallet;

					// The fetched wallet is also stored on the cached profile, if there is one, so
					// later cached profile reads include it.
					wallet = UserWalletParser.getUserWalletFromJson(response);
					if (this.getCurrentUserProfile() != null)
						this.getCurrentUserProfile().setUserWallet(wallet);

					return wallet;
				}
				catch (IOException e) {
					e.printStackTrace();
					throw KctUserException.getUserWalletError.setExceptionDetails(e.getMessage());
				}
				catch (KctException e) {
					e.printStackTrace();
					throw KctUserException.getUserWalletError.setParent(e);
				}
			}
		}
		else {
			KctLog.d("ProfileContext", "getUserWallet: user not signed");
		}
		
		return wallet;
	}
	
	@Override
	public UserWalletDetails getUserWalletDetails() throws KctUserException {
		KctLog.d("ProfileContext", "getUserWalletDetails");

		// Follows the same flow as getUserWallet against the details endpoint, with an empty
		// details object as the fallback; the result is not attached to the cached profile.
		UserWalletDetails walletDetails = new UserWalletDetails();
		if (this.userContext.isSignin()) {
			if (this.existToken()) {
				TokenResult tokenResult = this.getTokenProvider().getToken();
				if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
					KctLog.d("ProfileContext", "getUserWalletDetails: MISSING_TOKEN");
					return walletDetails;
				}
				if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
					KctLog.d("ProfileContext", "getUserWalletDetails: NOT_AUTHORIZED");
					return walletDetails;
				}

				String url = this.getUserWalletDetailsUrl();
				String response;

				try {
					String userToken = tokenResult.getToken();
					Response res = this.getHttpClient().newCall(new Request.Builder()
							.addHeader("Authorization", "Bearer " + userToken)
							.addHeader("Content-Type", "application/json")
							.get()
							.url(url)
							.build()
							).execute();

					KctResponse kctResponse = this.checkHttpResponse(res);
					if (kctResponse.getResponseType() != KctResponseType.OK) {
						res.close();
						return walletDetails;
					}

					response = res.body().string();
					if (response == null)
						return walletDetails;

					KctLog.d("ProfileContext", "getUserWalletDetails response:\n" + response);
					kctResponse = this.checkJsonResponse(response);
					if (kctResponse.getResponseType() != KctResponseType.OK)
						return walletDetails;

					walletDetails = UserWalletDetailsParser.getUserWalletDetailsFromJson(response);

					return walletDetails;
				}
				catch (IOException e) {
					e.printStackTrace();
					throw KctUserException.getUserWalletDetailsError.setExceptionDetails(e.getMessage());
				}
				catch (KctException e) {
					e.printStackTrace();
					throw KctUserException.getUserWalletDetailsError.setParent(e);
				}
			}
		}
		else {
			KctLog.d("ProfileContext", "getUserWalletDetails: user not signed");
		}

		return walletDetails;
	}
}
