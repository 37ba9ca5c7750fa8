/*
 * Mock user context that answers every account operation with an OK KctResponse and makes no
 * network call. The recovery-password URL still comes from KctApi for the configured API type.
 * Sign-in state follows UserContextBase, and signin here stores no user, so isSignin stays false
 * unless setCurrentUser is called elsewhere.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class UserContextMock extends UserContextBase implements UserContext {

	protected UserContextMock(KctApiType apiType) {
		super(apiType);
	}

	@Override
	public KctResponse resendConfirmation(UserBean user) {
		return new KctResponse(KctResponseType.OK);
	}

	@Override
	public KctResponse signup(UserProfileBean newUser) throws KctUserException {
		return new KctResponse(KctResponseType.OK);
	}

	@Override
	public KctResponse signin(UserBean user) {
		return new KctResponse(KctResponseType.OK);
	}

	@Override
	public KctResponse signout(UserBean user) {
		return new KctResponse(KctResponseType.OK);
	}

	@Override
	public KctResponse changePassword(String oldPw, String newPw) throws KctUserException {
		return new KctResponse(KctResponseType.OK);
	}

	@Override
	public KctResponse isValid(UserBean user) {
		return new KctResponse(KctResponseType.OK);
	}

	@Override
	public String getRecoveryPasswordUrl() {
		// The recovery URL is the change-password endpoint for this API type.
		return KctApi.getChangePasswordUrl(apiType);
	}
}
